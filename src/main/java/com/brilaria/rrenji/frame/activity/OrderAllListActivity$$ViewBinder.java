/*
 * Binds the three views the order list screen uses, looking each up by id in the given source and
 * storing it in the target's field. unbind sets those same fields back to null so the views are no
 * longer referenced.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.frame.widget.CommonTitleView;

import jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout;
import jp.sinya.refreshlibrary.pullableview.PullableListView;

public class OrderAllListActivity$$ViewBinder<T extends OrderAllListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found and then cast with the same id and field description, so a missing view
    // or one of the wrong type fails with a message naming the field.
    view = finder.findRequiredView(source, R.id.ic_query_list_shop_List, "field 'ic_query_list_shop_List'");
    target.ic_query_list_shop_List = (PullableListView) finder.castView(view, R.id.ic_query_list_shop_List, "field 'ic_query_list_shop_List'");
    view = finder.findRequiredView(source, R.id.refresh_listview_layout, "field 'refreshLayout'");
    target.refreshLayout = (PullToRefreshLayout) finder.castView(view, R.id.refresh_listview_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.all_order_title, "field 'all_order_title'");
    target.all_order_title = (CommonTitleView) finder.castView(view, R.id.all_order_title, "field 'all_order_title'");
  }

  @Override
  public void unbind(T target) {
    target.ic_query_list_shop_List = null;
    target.refreshLayout = null;
    target.all_order_title = null;
  }
}
