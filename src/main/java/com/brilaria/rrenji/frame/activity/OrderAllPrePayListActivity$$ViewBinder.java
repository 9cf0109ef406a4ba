/*
 * Connects the activity's three view fields to the views with matching ids in its layout, and
 * clears them again. bind must run before any of those fields is read, and after unbind they are
 * null.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.frame.widget.CommonTitleView;

import jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout;
import jp.sinya.refreshlibrary.pullableview.PullableListView;

public class OrderAllPrePayListActivity$$ViewBinder<T extends OrderAllPrePayListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, and puts the quoted
    // field name in its message. castView then checks that the view has the field's type.
    view = finder.findRequiredView(source, R.id.ic_query_list_shop_List, "field 'ic_query_list_shop_List'");
    target.ic_query_list_shop_List = (PullableListView) finder.castView(view, R.id.ic_query_list_shop_List, "field 'ic_query_list_shop_List'");
    view = finder.findRequiredView(source, R.id.refresh_listview_layout, "field 'refreshLayout'");
    target.refreshLayout = (PullToRefreshLayout) finder.castView(view, R.id.refresh_listview_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.all_order_title, "field 'all_order_title'");
    target.all_order_title = (CommonTitleView) finder.castView(view, R.id.all_order_title, "field 'all_order_title'");
  }

  /**
   * Drops the references so the activity no longer holds its views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.ic_query_list_shop_List = null;
    target.refreshLayout = null;
    target.all_order_title = null;
  }
}
