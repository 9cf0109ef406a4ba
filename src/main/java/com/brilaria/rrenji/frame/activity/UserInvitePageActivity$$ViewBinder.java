/*
 * Binds the six view fields of UserInvitePageActivity to views found in the given source, and
 * clears them again on unbind. bind looks up each id through the ButterKnife finder, which throws
 * if the view is missing. It then casts the view to the field's type. unbind sets the same six
 * fields to null, so the activity no longer holds the views.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

public class UserInvitePageActivity$$ViewBinder<T extends UserInvitePageActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Every lookup is required, so a layout lacking any of the six ids makes binding fail, and the
   * quoted field name shows up in that error. One view variable is reused for all six lookups.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.zhashi, "field 'zhashi'");
    target.zhashi = ((LinearLayout)finder.castView(view, R.id.zhashi, "field 'zhashi'"));
    view = (View)finder.findRequiredView(source, R.id.guizhe, "field 'guizhe'");
    target.guizhe = ((LinearLayout)finder.castView(view, R.id.guizhe, "field 'guizhe'"));
    view = (View)finder.findRequiredView(source, R.id.chakanmixi, "field 'chakanmixi'");
    target.chakanmixi = ((RelativeLayout)finder.castView(view, R.id.chakanmixi, "field 'chakanmixi'"));
    view = (View)finder.findRequiredView(source, R.id.chakanguizess, "field 'chakanguizess'");
    target.chakanguizess = ((TextView)finder.castView(view, R.id.chakanguizess, "field 'chakanguizess'"));
    view = (View)finder.findRequiredView(source, R.id.shut, "field 'shut'");
    target.shut = ((ImageView)finder.castView(view, R.id.shut, "field 'shut'"));
    view = (View)finder.findRequiredView(source, R.id.user_invite_page_code, "field 'user_invite_page_code'");
    target.user_invite_page_code = ((TextView)finder.castView(view, R.id.user_invite_page_code, "field 'user_invite_page_code'"));
  }

  public void unbind(T target)
  {
    target.zhashi = null;
    target.guizhe = null;
    target.chakanmixi = null;
    target.chakanguizess = null;
    target.shut = null;
    target.user_invite_page_code = null;
  }
}
