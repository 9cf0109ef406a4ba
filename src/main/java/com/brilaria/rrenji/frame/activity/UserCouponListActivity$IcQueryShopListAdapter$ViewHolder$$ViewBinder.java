/*
 * Fills one coupon row holder with its six views. The ViewHolder constructor in
 * UserCouponListActivity runs this through ButterKnife.bind on each newly inflated row, so every
 * id below must be present in that row layout; the holder is then stored as the row's tag and
 * reused. unbind sets all six fields to null.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

public class UserCouponListActivity$IcQueryShopListAdapter$ViewHolder$$ViewBinder<T extends com.brilaria.rrenji.frame.activity.UserCouponListActivity.IcQueryShopListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The three rule labels come first; getView writes rule texts into them from indexes 0, 1 and
    // 2 of the coupon's rule list.
    view = finder.findRequiredView(source, R.id.order_coupon_value_rule1, "field 'order_coupon_value_rule1'");
    target.order_coupon_value_rule1 = finder.castView(view, R.id.order_coupon_value_rule1, "field 'order_coupon_value_rule1'");
    view = finder.findRequiredView(source, R.id.order_coupon_value_rule2, "field 'order_coupon_value_rule2'");
    target.order_coupon_value_rule2 = finder.castView(view, R.id.order_coupon_value_rule2, "field 'order_coupon_value_rule2'");
    view = finder.findRequiredView(source, R.id.order_coupon_value_rule3, "field 'order_coupon_value_rule3'");
    target.order_coupon_value_rule3 = finder.castView(view, R.id.order_coupon_value_rule3, "field 'order_coupon_value_rule3'");
    view = finder.findRequiredView(source, R.id.order_coupon_value, "field 'order_coupon_value'");
    target.order_coupon_value = finder.castView(view, R.id.order_coupon_value, "field 'order_coupon_value'");
    // These two layouts are the background area swapped for expired coupons and the clickable area
    // that selects a coupon.
    view = finder.findRequiredView(source, R.id.user_coupon_item_left, "field 'user_coupon_item_left'");
    target.user_coupon_item_left = finder.castView(view, R.id.user_coupon_item_left, "field 'user_coupon_item_left'");
    view = finder.findRequiredView(source, R.id.user_coupon_item_rl, "field 'user_coupon_item_rl'");
    target.user_coupon_item_rl = finder.castView(view, R.id.user_coupon_item_rl, "field 'user_coupon_item_rl'");
  }

  @Override public void unbind(T target) {
    target.order_coupon_value_rule1 = null;
    target.order_coupon_value_rule2 = null;
    target.order_coupon_value_rule3 = null;
    target.order_coupon_value = null;
    target.user_coupon_item_left = null;
    target.user_coupon_item_rl = null;
  }
}
