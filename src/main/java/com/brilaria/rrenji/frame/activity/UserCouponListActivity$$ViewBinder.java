/*
 * Binds the three views UserCouponListActivity needs into its fields: the list, its
 * pull-to-refresh layout and the title view. bind requests each id as a required view and casts it
 * to the field's type, so the layout must contain all three ids. unbind sets the same three fields
 * to null.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

public class UserCouponListActivity$$ViewBinder<T extends com.brilaria.rrenji.frame.activity.UserCouponListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ic_query_list_shop_List, "field 'ic_query_list_shop_List'");
    target.ic_query_list_shop_List = finder.castView(view, R.id.ic_query_list_shop_List, "field 'ic_query_list_shop_List'");
    view = finder.findRequiredView(source, R.id.refresh_listview_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_listview_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.order_coupon_title, "field 'order_coupon_title'");
    target.order_coupon_title = finder.castView(view, R.id.order_coupon_title, "field 'order_coupon_title'");
  }

  @Override public void unbind(T target) {
    target.ic_query_list_shop_List = null;
    target.refreshLayout = null;
    target.order_coupon_title = null;
  }
}
