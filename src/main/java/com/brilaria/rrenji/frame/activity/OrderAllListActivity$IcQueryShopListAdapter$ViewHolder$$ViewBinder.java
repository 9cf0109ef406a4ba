/*
 * Fills the ten ButterKnife-annotated fields of an order row's holder from one inflated row, and
 * clears them in unbind. The holder's constructor calls ButterKnife.bind, which leads here. The
 * constructor then reads opTwoTextColors and opTwoBackground from order_list_op_two, so that field
 * must already be set when bind returns.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

public class OrderAllListActivity$IcQueryShopListAdapter$ViewHolder$$ViewBinder<T extends OrderAllListActivity.IcQueryShopListAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the row layout lacks an id, so every id listed here must exist
    // in the row layout the adapter inflates. order_list_image_item is not bound here; getView
    // looks it up separately.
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
    view = finder.findRequiredView(source, R.id.order_list_op_pre_one, "field 'order_list_op_pre_one'");
    target.order_list_op_pre_one = (TextView) finder.castView(view, R.id.order_list_op_pre_one, "field 'order_list_op_pre_one'");
    view = finder.findRequiredView(source, R.id.order_list_op_one, "field 'order_list_op_one'");
    target.order_list_op_one = (TextView) finder.castView(view, R.id.order_list_op_one, "field 'order_list_op_one'");
    // order_list_op_two has to be assigned before the holder constructor reads its text colours
    // and background.
    view = finder.findRequiredView(source, R.id.order_list_op_two, "field 'order_list_op_two'");
    target.order_list_op_two = (TextView) finder.castView(view, R.id.order_list_op_two, "field 'order_list_op_two'");
    view = finder.findRequiredView(source, R.id.order_list_op_three, "field 'order_list_op_three'");
    target.order_list_op_three = (TextView) finder.castView(view, R.id.order_list_op_three, "field 'order_list_op_three'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields bound above are cleared; the separately found item view and the saved button
    // style stay on the holder.
    target.order_list_image = null;
    target.order_list_time = null;
    target.order_list_states = null;
    target.order_list_desc = null;
    target.order_list_price = null;
    target.order_list_price_real = null;
    target.order_list_op_pre_one = null;
    target.order_list_op_one = null;
    target.order_list_op_two = null;
    target.order_list_op_three = null;
  }
}
