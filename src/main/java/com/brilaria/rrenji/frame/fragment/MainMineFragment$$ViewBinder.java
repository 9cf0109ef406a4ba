/*
 * Wires each view field of MainMineFragment to its view in an inflated layout, and clears those
 * fields again. bind repeats one two-step pattern for every field: find the view by resource id,
 * then cast it to the field's declared type and assign it straight onto the target. unbind sets
 * the same twenty fields to null, so the two methods must be changed together whenever a bound
 * field is added to or removed from the fragment.
 */
package com.brilaria.rrenji.frame.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.frame.widget.CommonItemView;

/**
 * The type parameter lets one binder serve MainMineFragment or any subclass. It assigns the fields
 * directly, so none of them can be private.
 */
public class MainMineFragment$$ViewBinder<T extends MainMineFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * source is whatever the finder searches in. Every lookup is required, so a layout that lacks
   * any of the twenty ids makes the finder fail here rather than leave a null field for later code
   * to hit.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch reference, reused for every field; each found view is held only long enough to be
    // cast and stored.
    View view;
    // The quoted text only feeds the finder's error message, naming the field whose binding
    // failed.
    view = finder.findRequiredView(source, R.id.all_order_pay, "field 'all_order_pay'");
    target.all_order_pay = finder.castView(view, R.id.all_order_pay, "field 'all_order_pay'");
    view = finder.findRequiredView(source, R.id.all_order_send, "field 'all_order_send'");
    target.all_order_send = finder.castView(view, R.id.all_order_send, "field 'all_order_send'");
    view = finder.findRequiredView(source, R.id.all_order_rec, "field 'all_order_rec'");
    target.all_order_rec = finder.castView(view, R.id.all_order_rec, "field 'all_order_rec'");
    view = finder.findRequiredView(source, R.id.all_order_sun, "field 'all_order_sun'");
    target.all_order_sun = finder.castView(view, R.id.all_order_sun, "field 'all_order_sun'");
    view = finder.findRequiredView(source, R.id.all_order_pay_count, "field 'all_order_pay_count'");
    target.all_order_pay_count = finder.castView(view, R.id.all_order_pay_count, "field 'all_order_pay_count'");
    view = finder.findRequiredView(source, R.id.all_order_send_count, "field 'all_order_send_count'");
    target.all_order_send_count = finder.castView(view, R.id.all_order_send_count, "field 'all_order_send_count'");
    view = finder.findRequiredView(source, R.id.all_order_rec_count, "field 'all_order_rec_count'");
    target.all_order_rec_count = finder.castView(view, R.id.all_order_rec_count, "field 'all_order_rec_count'");
    view = finder.findRequiredView(source, R.id.all_order_sun_count, "field 'all_order_sun_count'");
    target.all_order_sun_count = finder.castView(view, R.id.all_order_sun_count, "field 'all_order_sun_count'");
    // The field is a TextView, so castView must yield one; if the layout puts a different view
    // type under this id, the failure shows up here.
    view = finder.findRequiredView(source, R.id.fragment_mine_home_tv_telphone, "field 'fragment_mine_home_tv_telphone'");
    target.fragment_mine_home_tv_telphone = finder.castView(view, R.id.fragment_mine_home_tv_telphone, "field 'fragment_mine_home_tv_telphone'");
    view = finder.findRequiredView(source, R.id.mine_my_address_manager_count, "field 'mine_my_address_manager_count'");
    target.mine_my_address_manager_count = finder.castView(view, R.id.mine_my_address_manager_count, "field 'mine_my_address_manager_count'");
    view = finder.findRequiredView(source, R.id.mine_my_coupon_manager_count, "field 'mine_my_coupon_manager_count'");
    target.mine_my_coupon_manager_count = finder.castView(view, R.id.mine_my_coupon_manager_count, "field 'mine_my_coupon_manager_count'");
    view = finder.findRequiredView(source, R.id.mine_my_address_manager, "field 'mine_my_address_manager'");
    target.mine_my_address_manager = finder.castView(view, R.id.mine_my_address_manager, "field 'mine_my_address_manager'");
    view = finder.findRequiredView(source, R.id.mine_my_coupon_manager, "field 'mine_my_coupon_manager'");
    target.mine_my_coupon_manager = finder.castView(view, R.id.mine_my_coupon_manager, "field 'mine_my_coupon_manager'");
    view = finder.findRequiredView(source, R.id.mine_my_order_manager, "field 'mine_my_order_manager'");
    target.mine_my_order_manager = finder.castView(view, R.id.mine_my_order_manager, "field 'mine_my_order_manager'");
    view = finder.findRequiredView(source, R.id.all_order_invited_friends, "field 'all_order_invited_friends'");
    target.all_order_invited_friends = finder.castView(view, R.id.all_order_invited_friends, "field 'all_order_invited_friends'");
    view = finder.findRequiredView(source, R.id.all_order_maintain_card, "field 'all_order_maintain_card'");
    target.all_order_maintain_card = finder.castView(view, R.id.all_order_maintain_card, "field 'all_order_maintain_card'");
    view = finder.findRequiredView(source, R.id.all_order_maintain, "field 'all_order_maintain'");
    target.all_order_maintain = finder.castView(view, R.id.all_order_maintain, "field 'all_order_maintain'");
    view = finder.findRequiredView(source, R.id.all_order_client_server, "field 'all_order_client_server'");
    target.all_order_client_server = finder.castView(view, R.id.all_order_client_server, "field 'all_order_client_server'");
    // Each find-and-cast pair is independent of the others; the order only decides which missing
    // view is reported first.
    view = finder.findRequiredView(source, R.id.mine_my_mine_icon, "field 'mine_my_mine_icon'");
    target.mine_my_mine_icon = finder.castView(view, R.id.mine_my_mine_icon, "field 'mine_my_mine_icon'");
    view = finder.findRequiredView(source, R.id.user_mine_setting, "field 'user_mine_setting'");
    target.user_mine_setting = finder.castView(view, R.id.user_mine_setting, "field 'user_mine_setting'");
  }

  /**
   * Drops every view reference set in bind, so the target stops holding views from a hierarchy it
   * no longer uses; a later bind fills them again.
   */
  @Override
  public void unbind(T target) {
    target.all_order_pay = null;
    target.all_order_send = null;
    target.all_order_rec = null;
    target.all_order_sun = null;
    target.all_order_pay_count = null;
    target.all_order_send_count = null;
    target.all_order_rec_count = null;
    target.all_order_sun_count = null;
    target.fragment_mine_home_tv_telphone = null;
    target.mine_my_address_manager_count = null;
    target.mine_my_coupon_manager_count = null;
    target.mine_my_address_manager = null;
    target.mine_my_coupon_manager = null;
    target.mine_my_order_manager = null;
    target.all_order_invited_friends = null;
    target.all_order_maintain_card = null;
    target.all_order_maintain = null;
    target.all_order_client_server = null;
    target.mine_my_mine_icon = null;
    target.user_mine_setting = null;
  }
}
