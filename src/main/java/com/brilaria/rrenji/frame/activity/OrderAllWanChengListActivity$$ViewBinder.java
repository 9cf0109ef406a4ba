/*
 * Fills the three view fields of the completed-orders activity from its layout and clears them
 * again. bind looks up each id under source and casts it to the field's type, and unbind sets the
 * same three fields to null.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

public class OrderAllWanChengListActivity$$ViewBinder<T extends com.brilaria.rrenji.frame.activity.OrderAllWanChengListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so each of
    // these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.ic_query_list_shop_List, "field 'ic_query_list_shop_List'");
    target.ic_query_list_shop_List = finder.castView(view, R.id.ic_query_list_shop_List, "field 'ic_query_list_shop_List'");
    view = finder.findRequiredView(source, R.id.refresh_listview_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_listview_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.all_order_title, "field 'all_order_title'");
    target.all_order_title = finder.castView(view, R.id.all_order_title, "field 'all_order_title'");
  }

  @Override public void unbind(T target) {
    target.ic_query_list_shop_List = null;
    target.refreshLayout = null;
    target.all_order_title = null;
  }
}
