/*
 * Binds the list and its pull-to-refresh container for UserMainCardListActivity, and clears both
 * on unbind. Both ids are required lookups, so a layout missing either one makes bind fail before
 * initView can use them.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

import jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout;
import jp.sinya.refreshlibrary.pullableview.PullableListView;

public class UserMainCardListActivity$$ViewBinder<T extends UserMainCardListActivity>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.ic_query_list_shop_List, "field 'ic_query_list_shop_List'");
    target.ic_query_list_shop_List = ((PullableListView)finder.castView(view, R.id.ic_query_list_shop_List, "field 'ic_query_list_shop_List'"));
    // The field is named refreshLayout while its id is refresh_listview_layout; the quoted text
    // names the field, not the id.
    view = (View)finder.findRequiredView(source, R.id.refresh_listview_layout, "field 'refreshLayout'");
    target.refreshLayout = ((PullToRefreshLayout)finder.castView(view, R.id.refresh_listview_layout, "field 'refreshLayout'"));
  }

  public void unbind(T target)
  {
    target.ic_query_list_shop_List = null;
    target.refreshLayout = null;
  }
}
