/*
 * Fills the three annotated view fields of OrderAllPreReceiverListActivity from its layout by
 * resource id, and clears them again. bind looks up each view with findRequiredView, passing a
 * field description for the error message, then casts it to the field's type with castView. unbind
 * sets the same three fields to null so the activity stops holding those views.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.frame.widget.CommonTitleView;

import jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout;
import jp.sinya.refreshlibrary.pullableview.PullableListView;

public class OrderAllPreReceiverListActivity$$ViewBinder<T extends OrderAllPreReceiverListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
