/*
 * Connects GoodsConfirmOrderActivity to its inflated layout. bind looks up each view by resource
 * id, casts it into the matching field of the target, and attaches debounced click listeners that
 * call the target's coupon, address and order-submit methods. unbind later sets those same fields
 * back to null. bind must run after the layout exists in source, because every lookup is required
 * and fails if an id is absent. The activity reads these fields in its own setup and click code,
 * so none of them may be touched before bind or after unbind.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilaria.rrenji.R;

/**
 * T is bounded by the activity, so the binder also accepts subclasses of it. Fields are assigned
 * directly, which requires them to be at least package-visible in the activity.
 */
public class GoodsConfirmOrderActivity$$ViewBinder<T extends com.brilaria.rrenji.frame.activity.GoodsConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds in one fixed order, one view at a time. If an id is missing or has the wrong view type,
   * the call throws at that point and every field after it stays unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the current view between the find, the
    // cast and the optional listener setup.
    View view;
    // The description string goes into the finder's error message when the id is not found, naming
    // both the field and the click method that depend on this view.
    view = finder.findRequiredView(source, R.id.goods_confirm_coupon_rl, "field 'goods_confirm_coupon_rl' and method 'goods_confirm_coupon_rl'");
    // castView converts the found View to the field's declared type, RelativeLayout here, so a
    // layout that declares this id with another view class fails here rather than at first use.
    target.goods_confirm_coupon_rl = finder.castView(view, R.id.goods_confirm_coupon_rl, "field 'goods_confirm_coupon_rl'");
    // The debouncing listener drops a repeat click that arrives before its posted re-enable runs,
    // so a fast double tap opens the coupon screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls back into the activity, which checks login before opening the coupon list.
        target.goods_confirm_coupon_rl();
      }
    });
    // Field-only binding: the selected-coupon label gets no listener; the activity rewrites its
    // text when a coupon is chosen or cleared.
    view = finder.findRequiredView(source, R.id.goods_confirm_coupon_rl_select, "field 'goods_confirm_coupon_rl_select'");
    target.goods_confirm_coupon_rl_select = finder.castView(view, R.id.goods_confirm_coupon_rl_select, "field 'goods_confirm_coupon_rl_select'");
    // Same field-plus-method pattern as the coupon row: the address row is stored and also routed
    // to the activity's address handler.
    view = finder.findRequiredView(source, R.id.goods_confirm_user_address, "field 'goods_confirm_user_address' and method 'goods_confirm_user_address'");
    target.goods_confirm_user_address = finder.castView(view, R.id.goods_confirm_user_address, "field 'goods_confirm_user_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goods_confirm_user_address();
      }
    });
    // The three address text views from here on are written by the activity, from the first
    // fetched address or from a later selection event.
    view = finder.findRequiredView(source, R.id.goods_confirm_user_name, "field 'goods_confirm_user_name'");
    target.goods_confirm_user_name = finder.castView(view, R.id.goods_confirm_user_name, "field 'goods_confirm_user_name'");
    view = finder.findRequiredView(source, R.id.goods_confirm_user_location, "field 'goods_confirm_user_location'");
    target.goods_confirm_user_location = finder.castView(view, R.id.goods_confirm_user_location, "field 'goods_confirm_user_location'");
    view = finder.findRequiredView(source, R.id.goods_confirm_user_tel, "field 'goods_confirm_user_tel'");
    target.goods_confirm_user_tel = finder.castView(view, R.id.goods_confirm_user_tel, "field 'goods_confirm_user_tel'");
    // Title, cover image and unit price of the main goods item.
    view = finder.findRequiredView(source, R.id.goods_confirm_goods_name, "field 'goods_confirm_goods_name'");
    target.goods_confirm_goods_name = finder.castView(view, R.id.goods_confirm_goods_name, "field 'goods_confirm_goods_name'");
    view = finder.findRequiredView(source, R.id.goods_confirm_goods_name_image, "field 'goods_confirm_goods_name_image'");
    target.goods_confirm_goods_name_image = finder.castView(view, R.id.goods_confirm_goods_name_image, "field 'goods_confirm_goods_name_image'");
    view = finder.findRequiredView(source, R.id.goods_confirm_good_price, "field 'goods_confirm_good_price'");
    target.goods_confirm_good_price = finder.castView(view, R.id.goods_confirm_good_price, "field 'goods_confirm_good_price'");
    // Accessory rows zero to four each bind an image, a name, a minus control, a count, a plus
    // control and a subtotal. The activity's click handlers keep each count and subtotal in step.
    view = finder.findRequiredView(source, R.id.goods_comfirm_zero_image, "field 'goods_comfirm_zero_image'");
    target.goods_comfirm_zero_image = finder.castView(view, R.id.goods_comfirm_zero_image, "field 'goods_comfirm_zero_image'");
    view = finder.findRequiredView(source, R.id.goods_comfirm_zero_image_name, "field 'goods_comfirm_zero_image_name'");
    target.goods_comfirm_zero_image_name = finder.castView(view, R.id.goods_comfirm_zero_image_name, "field 'goods_comfirm_zero_image_name'");
    view = finder.findRequiredView(source, R.id.goods_comfirm_zero_des, "field 'goods_comfirm_zero_des'");
    target.goods_comfirm_zero_des = finder.castView(view, R.id.goods_comfirm_zero_des, "field 'goods_comfirm_zero_des'");
    view = finder.findRequiredView(source, R.id.goods_comfirm_zero_count, "field 'goods_comfirm_zero_count'");
    target.goods_comfirm_zero_count = finder.castView(view, R.id.goods_comfirm_zero_count, "field 'goods_comfirm_zero_count'");
    view = finder.findRequiredView(source, R.id.goods_comfirm_zero_add, "field 'goods_comfirm_zero_add'");
    target.goods_comfirm_zero_add = finder.castView(view, R.id.goods_comfirm_zero_add, "field 'goods_comfirm_zero_add'");
    view = finder.findRequiredView(source, R.id.goods_comfirm_zero_all, "field 'goods_comfirm_zero_all'");
    target.goods_comfirm_zero_all = finder.castView(view, R.id.goods_comfirm_zero_all, "field 'goods_comfirm_zero_all'");
    view = finder.findRequiredView(source, R.id.goods_comfirm_one_image, "field 'goods_comfirm_one_image'");
    target.goods_comfirm_one_image = finder.castView(view, R.id.goods_comfirm_one_image, "field 'goods_comfirm_one_image'");
    view = finder.findRequiredView(source, R.id.goods_comfirm_one_image_name, "field 'goods_comfirm_one_image_name'");
    target.goods_comfirm_one_image_name = finder.castView(view, R.id.goods_comfirm_one_image_name, "field 'goods_comfirm_one_image_name'");
    view = finder.findRequiredView(source, R.id.goods_comfirm_one_des, "field 'goods_comfirm_one_des'");
    target.goods_comfirm_one_des = finder.castView(view, R.id.goods_comfirm_one_des, "field 'goods_comfirm_one_des'");
    view = finder.findRequiredView(source, R.id.goods_comfirm_one_count, "field 'goods_comfirm_one_count'");
    target.goods_comfirm_one_count = finder.castView(view, R.id.goods_comfirm_one_count, "field 'goods_comfirm_one_count'");
    view = finder.findRequiredView(source, R.id.goods_comfirm_one_add, "field 'goods_comfirm_one_add'");
    target.goods_comfirm_one_add = finder.castView(view, R.id.goods_comfirm_one_add, "field 'goods_comfirm_one_add'");
    view = finder.findRequiredView(source, R.id.goods_comfirm_one_all, "field 'goods_comfirm_one_all'");
    target.goods_comfirm_one_all = finder.castView(view, R.id.goods_comfirm_one_all, "field 'goods_comfirm_one_all'");
    // Row two repeats the same six-view shape with its own ids; the activity maps it to index 2 of
    // the accessory list.
    view = finder.findRequiredView(source, R.id.goods_comfirm_two_image, "field 'goods_comfirm_two_image'");
    target.goods_comfirm_two_image = finder.castView(view, R.id.goods_comfirm_two_image, "field 'goods_comfirm_two_image'");
    view = finder.findRequiredView(source, R.id.goods_comfirm_two_image_name, "field 'goods_comfirm_two_image_name'");
    target.goods_comfirm_two_image_name = finder.castView(view, R.id.goods_comfirm_two_image_name, "field 'goods_comfirm_two_image_name'");
    view = finder.findRequiredView(source, R.id.goods_comfirm_two_des, "field 'goods_comfirm_two_des'");
    target.goods_comfirm_two_des = finder.castView(view, R.id.goods_comfirm_two_des, "field 'goods_comfirm_two_des'");
    view = finder.findRequiredView(source, R.id.goods_comfirm_two_count, "field 'goods_comfirm_two_count'");
    target.goods_comfirm_two_count = finder.castView(view, R.id.goods_comfirm_two_count, "field 'goods_comfirm_two_count'");
    view = finder.findRequiredView(source, R.id.goods_comfirm_two_add, "field 'goods_comfirm_two_add'");
    target.goods_comfirm_two_add = finder.castView(view, R.id.goods_comfirm_two_add, "field 'goods_comfirm_two_add'");
    view = finder.findRequiredView(source, R.id.goods_comfirm_two_all, "field 'goods_comfirm_two_all'");
    target.goods_comfirm_two_all = finder.castView(view, R.id.goods_comfirm_two_all, "field 'goods_comfirm_two_all'");
    // Rows three and four use *_image_jian as their minus control where the first three rows use
    // *_des, but they bind the same six kinds of view.
    view = finder.findRequiredView(source, R.id.goods_comfirm_three_image, "field 'goods_comfirm_three_image'");
    target.goods_comfirm_three_image = finder.castView(view, R.id.goods_comfirm_three_image, "field 'goods_comfirm_three_image'");
    view = finder.findRequiredView(source, R.id.goods_comfirm_three_image_name, "field 'goods_comfirm_three_image_name'");
    target.goods_comfirm_three_image_name = finder.castView(view, R.id.goods_comfirm_three_image_name, "field 'goods_comfirm_three_image_name'");
    view = finder.findRequiredView(source, R.id.goods_comfirm_three_image_jian, "field 'goods_comfirm_three_image_jian'");
    target.goods_comfirm_three_image_jian = finder.castView(view, R.id.goods_comfirm_three_image_jian, "field 'goods_comfirm_three_image_jian'");
    view = finder.findRequiredView(source, R.id.goods_comfirm_three_image_count, "field 'goods_comfirm_three_image_count'");
    target.goods_comfirm_three_image_count = finder.castView(view, R.id.goods_comfirm_three_image_count, "field 'goods_comfirm_three_image_count'");
    view = finder.findRequiredView(source, R.id.goods_comfirm_three_image_add, "field 'goods_comfirm_three_image_add'");
    target.goods_comfirm_three_image_add = finder.castView(view, R.id.goods_comfirm_three_image_add, "field 'goods_comfirm_three_image_add'");
    view = finder.findRequiredView(source, R.id.goods_comfirm_three_image_all, "field 'goods_comfirm_three_image_all'");
    target.goods_comfirm_three_image_all = finder.castView(view, R.id.goods_comfirm_three_image_all, "field 'goods_comfirm_three_image_all'");
    view = finder.findRequiredView(source, R.id.goods_comfirm_four_image, "field 'goods_comfirm_four_image'");
    target.goods_comfirm_four_image = finder.castView(view, R.id.goods_comfirm_four_image, "field 'goods_comfirm_four_image'");
    view = finder.findRequiredView(source, R.id.goods_comfirm_four_image_name, "field 'goods_comfirm_four_image_name'");
    target.goods_comfirm_four_image_name = finder.castView(view, R.id.goods_comfirm_four_image_name, "field 'goods_comfirm_four_image_name'");
    view = finder.findRequiredView(source, R.id.goods_comfirm_four_image_jian, "field 'goods_comfirm_four_image_jian'");
    target.goods_comfirm_four_image_jian = finder.castView(view, R.id.goods_comfirm_four_image_jian, "field 'goods_comfirm_four_image_jian'");
    view = finder.findRequiredView(source, R.id.goods_comfirm_four_image_count, "field 'goods_comfirm_four_image_count'");
    target.goods_comfirm_four_image_count = finder.castView(view, R.id.goods_comfirm_four_image_count, "field 'goods_comfirm_four_image_count'");
    view = finder.findRequiredView(source, R.id.goods_comfirm_four_image_add, "field 'goods_comfirm_four_image_add'");
    target.goods_comfirm_four_image_add = finder.castView(view, R.id.goods_comfirm_four_image_add, "field 'goods_comfirm_four_image_add'");
    view = finder.findRequiredView(source, R.id.goods_comfirm_four_image_all, "field 'goods_comfirm_four_image_all'");
    target.goods_comfirm_four_image_all = finder.castView(view, R.id.goods_comfirm_four_image_all, "field 'goods_comfirm_four_image_all'");
    // Free-text note that the activity copies into the order request.
    view = finder.findRequiredView(source, R.id.goods_comfirm_message, "field 'goods_comfirm_message'");
    target.goods_comfirm_message = finder.castView(view, R.id.goods_comfirm_message, "field 'goods_comfirm_message'");
    // Checkbox whose state the activity adds to or removes from the total and sends as the
    // extraServer flag.
    view = finder.findRequiredView(source, R.id.goods_confirm_good_checkbox, "field 'goods_confirm_good_checkbox'");
    target.goods_confirm_good_checkbox = finder.castView(view, R.id.goods_confirm_good_checkbox, "field 'goods_confirm_good_checkbox'");
    // The two payment check icons and their enclosing layouts. The activity sets click listeners
    // on the layouts itself rather than through this binder.
    view = finder.findRequiredView(source, R.id.goods_confirm_pay_way, "field 'goods_confirm_pay_way'");
    target.goods_confirm_pay_way = finder.castView(view, R.id.goods_confirm_pay_way, "field 'goods_confirm_pay_way'");
    view = finder.findRequiredView(source, R.id.goods_confirm_pay_jd, "field 'goods_confirm_pay_jd'");
    target.goods_confirm_pay_jd = finder.castView(view, R.id.goods_confirm_pay_jd, "field 'goods_confirm_pay_jd'");
    view = finder.findRequiredView(source, R.id.zhifubao_pay_layout, "field 'zhifubao_pay_layout'");
    target.zhifubao_pay_layout = finder.castView(view, R.id.zhifubao_pay_layout, "field 'zhifubao_pay_layout'");
    view = finder.findRequiredView(source, R.id.jd_pay_layout, "field 'jd_pay_layout'");
    target.jd_pay_layout = finder.castView(view, R.id.jd_pay_layout, "field 'jd_pay_layout'");
    // Running order total. The activity keeps the payable amount only in this view's text and
    // submits that text unchanged.
    view = finder.findRequiredView(source, R.id.goods_order_comfirm_price, "field 'goods_order_comfirm_price'");
    target.goods_order_comfirm_price = finder.castView(view, R.id.goods_order_comfirm_price, "field 'goods_order_comfirm_price'");
    // Icon that clears an applied coupon; its listener is set by the activity, not here.
    view = finder.findRequiredView(source, R.id.goods_confirm_coupon_rl_shut, "field 'goods_confirm_coupon_rl_shut'");
    target.goods_confirm_coupon_rl_shut = finder.castView(view, R.id.goods_confirm_coupon_rl_shut, "field 'goods_confirm_coupon_rl_shut'");
    // Method-only binding: the submit button gets no field, so unbind has nothing to clear for it,
    // and the listener is its only link to the activity.
    view = finder.findRequiredView(source, R.id.goods_order_comfirm, "method 'goods_order_comfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Enters the activity's submit path, which checks login and then builds and sends the
        // order.
        target.goods_order_comfirm();
      }
    });
  }

  /**
   * Reverses the field assignments of bind so the activity no longer holds view references.
   * Listeners set on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.goods_confirm_coupon_rl = null;
    target.goods_confirm_coupon_rl_select = null;
    target.goods_confirm_user_address = null;
    target.goods_confirm_user_name = null;
    target.goods_confirm_user_location = null;
    target.goods_confirm_user_tel = null;
    target.goods_confirm_goods_name = null;
    target.goods_confirm_goods_name_image = null;
    target.goods_confirm_good_price = null;
    target.goods_comfirm_zero_image = null;
    target.goods_comfirm_zero_image_name = null;
    target.goods_comfirm_zero_des = null;
    target.goods_comfirm_zero_count = null;
    target.goods_comfirm_zero_add = null;
    target.goods_comfirm_zero_all = null;
    target.goods_comfirm_one_image = null;
    target.goods_comfirm_one_image_name = null;
    target.goods_comfirm_one_des = null;
    target.goods_comfirm_one_count = null;
    target.goods_comfirm_one_add = null;
    target.goods_comfirm_one_all = null;
    target.goods_comfirm_two_image = null;
    target.goods_comfirm_two_image_name = null;
    target.goods_comfirm_two_des = null;
    target.goods_comfirm_two_count = null;
    target.goods_comfirm_two_add = null;
    target.goods_comfirm_two_all = null;
    target.goods_comfirm_three_image = null;
    target.goods_comfirm_three_image_name = null;
    target.goods_comfirm_three_image_jian = null;
    target.goods_comfirm_three_image_count = null;
    target.goods_comfirm_three_image_add = null;
    target.goods_comfirm_three_image_all = null;
    target.goods_comfirm_four_image = null;
    target.goods_comfirm_four_image_name = null;
    target.goods_comfirm_four_image_jian = null;
    target.goods_comfirm_four_image_count = null;
    target.goods_comfirm_four_image_add = null;
    target.goods_comfirm_four_image_all = null;
    target.goods_comfirm_message = null;
    target.goods_confirm_good_checkbox = null;
    target.goods_confirm_pay_way = null;
    target.goods_confirm_pay_jd = null;
    target.zhifubao_pay_layout = null;
    target.jd_pay_layout = null;
    target.goods_order_comfirm_price = null;
    // Every field assigned in bind has a matching null in this method; add or remove both together
    // when a binding changes.
    target.goods_confirm_coupon_rl_shut = null;
  }
}
