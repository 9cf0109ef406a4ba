/*
 * Binds the three text views of one warranty-card row to a ViewHolder, and clears them on unbind.
 * The ViewHolder constructor triggers bind with the row view as the source. This happens once per
 * newly inflated row, and recycled rows keep their already-bound holder.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

public class UserMainCardListActivity$IcQueryShopListAdapter$ViewHolder$$ViewBinder<T extends UserMainCardListActivity.IcQueryShopListAdapter.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.user_maintain_title, "field 'user_maintain_title'");
    target.user_maintain_title = ((TextView)finder.castView(view, R.id.user_maintain_title, "field 'user_maintain_title'"));
    // Both the id and the field keep the spelling serirlnum; changing only one side breaks the
    // match with the layout or with the ViewHolder.
    view = (View)finder.findRequiredView(source, R.id.user_maintain_serirlnum, "field 'user_maintain_serirlnum'");
    target.user_maintain_serirlnum = ((TextView)finder.castView(view, R.id.user_maintain_serirlnum, "field 'user_maintain_serirlnum'"));
    view = (View)finder.findRequiredView(source, R.id.user_maintain_days, "field 'user_maintain_days'");
    target.user_maintain_days = ((TextView)finder.castView(view, R.id.user_maintain_days, "field 'user_maintain_days'"));
  }

  public void unbind(T target)
  {
    target.user_maintain_title = null;
    target.user_maintain_serirlnum = null;
    target.user_maintain_days = null;
  }
}
