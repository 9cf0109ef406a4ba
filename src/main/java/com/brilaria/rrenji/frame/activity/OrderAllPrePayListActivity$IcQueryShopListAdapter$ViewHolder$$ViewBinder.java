/*
 * Fills the nine view fields of one list-row holder from that row's view, and clears them on
 * unbind. The holder's constructor starts this through ButterKnife.bind. The adapter builds a
 * holder only for a newly inflated row, so this runs once per inflated row, not once per displayed
 * position.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

public class OrderAllPrePayListActivity$IcQueryShopListAdapter$ViewHolder$$ViewBinder<T extends OrderAllPrePayListActivity.IcQueryShopListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row view. Every id below must exist in the row layout, or
   * findRequiredView fails and names the quoted field, so a row layout without any one of these
   * ids cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_list_image, "field 'order_list_image'");
    target.order_list_image = (ImageView) finder.castView(view, R.id.order_list_image, "field 'order_list_image'");
    view = finder.findRequiredView(source, R.id.order_list_time, "field 'order_list_time'");
    target.order_list_time = (TextView) finder.castView(view, R.id.order_list_time, "field 'order_list_time'");
    view = finder.findRequiredView(source, R.id.order_list_states, "field 'order_list_states'");
    target.order_list_states = (TextView) finder.castView(view, R.id.order_list_states, "field 'order_list_states'");
    view = finder.findRequiredView(source, R.id.order_list_desc, "field 'order_list_desc'");
    target.order_list_desc = (TextView) finder.castView(view, R.id.order_list_desc, "field 'order_list_desc'");
    view = finder.findRequiredView(source, R.id.order_list_price, "field 'order_list_price'");
    target.order_list_price = (TextView) finder.castView(view, R.id.order_list_price, "field 'order_list_price'");
    view = finder.findRequiredView(source, R.id.order_list_price_real, "field 'order_list_price_real'");
    target.order_list_price_real = (TextView) finder.castView(view, R.id.order_list_price_real, "field 'order_list_price_real'");
    // The three operation labels are bound here. The adapter then hides the first and uses the
    // second and third as the cancel and pay buttons.
    view = finder.findRequiredView(source, R.id.order_list_op_one, "field 'order_list_op_one'");
    target.order_list_op_one = (TextView) finder.castView(view, R.id.order_list_op_one, "field 'order_list_op_one'");
    view = finder.findRequiredView(source, R.id.order_list_op_two, "field 'order_list_op_two'");
    target.order_list_op_two = (TextView) finder.castView(view, R.id.order_list_op_two, "field 'order_list_op_two'");
    view = finder.findRequiredView(source, R.id.order_list_op_three, "field 'order_list_op_three'");
    target.order_list_op_three = (TextView) finder.castView(view, R.id.order_list_op_three, "field 'order_list_op_three'");
  }

  /**
   * Only these nine fields are cleared. order_list_image_item is not handled here, because the
   * adapter looks it up with findViewById.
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
