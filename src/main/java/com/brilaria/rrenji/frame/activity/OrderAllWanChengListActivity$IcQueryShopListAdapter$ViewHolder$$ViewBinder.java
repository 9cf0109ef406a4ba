/*
 * Fills the nine view fields of one order-row holder from an inflated row view and clears them
 * again. Each pair of calls looks up an id under source, then casts the found view to the field's
 * declared type, ImageView or TextView, and names the field in any failure message. The holder's
 * constructor triggers bind, so all nine views must be present in the row layout.
 * order_list_image_item is not covered here and is looked up separately by the adapter.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

public class OrderAllWanChengListActivity$IcQueryShopListAdapter$ViewHolder$$ViewBinder<T extends com.brilaria.rrenji.frame.activity.OrderAllWanChengListActivity.IcQueryShopListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_list_image, "field 'order_list_image'");
    target.order_list_image = finder.castView(view, R.id.order_list_image, "field 'order_list_image'");
    view = finder.findRequiredView(source, R.id.order_list_time, "field 'order_list_time'");
    target.order_list_time = finder.castView(view, R.id.order_list_time, "field 'order_list_time'");
    view = finder.findRequiredView(source, R.id.order_list_states, "field 'order_list_states'");
    target.order_list_states = finder.castView(view, R.id.order_list_states, "field 'order_list_states'");
    view = finder.findRequiredView(source, R.id.order_list_desc, "field 'order_list_desc'");
    target.order_list_desc = finder.castView(view, R.id.order_list_desc, "field 'order_list_desc'");
    view = finder.findRequiredView(source, R.id.order_list_price, "field 'order_list_price'");
    target.order_list_price = finder.castView(view, R.id.order_list_price, "field 'order_list_price'");
    view = finder.findRequiredView(source, R.id.order_list_price_real, "field 'order_list_price_real'");
    target.order_list_price_real = finder.castView(view, R.id.order_list_price_real, "field 'order_list_price_real'");
    // The three action labels are bound like the rest even though the row code hides the first
    // two, so a row layout lacking any of them still fails here.
    view = finder.findRequiredView(source, R.id.order_list_op_one, "field 'order_list_op_one'");
    target.order_list_op_one = finder.castView(view, R.id.order_list_op_one, "field 'order_list_op_one'");
    view = finder.findRequiredView(source, R.id.order_list_op_two, "field 'order_list_op_two'");
    target.order_list_op_two = finder.castView(view, R.id.order_list_op_two, "field 'order_list_op_two'");
    view = finder.findRequiredView(source, R.id.order_list_op_three, "field 'order_list_op_three'");
    target.order_list_op_three = finder.castView(view, R.id.order_list_op_three, "field 'order_list_op_three'");
  }

  /**
   * Nulling every field drops the holder's references to the row's views, so the holder must not
   * be used for display after this.
   */
  @Override public void unbind(T target) {
    target.order_list_image = null;
    target.order_list_time = null;
    target.order_list_states = null;
    target.order_list_desc = null;
    target.order_list_price = null;
    target.order_list_price_real = null;
    target.order_list_op_one = null;
    target.order_list_op_two = null;
    target.order_list_op_three = null;
  }
}
