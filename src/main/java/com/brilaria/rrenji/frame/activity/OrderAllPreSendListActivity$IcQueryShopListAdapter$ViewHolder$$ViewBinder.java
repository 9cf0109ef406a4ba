/*
 * Fills the nine view fields of one order-row holder from a row view and clears them again. bind
 * looks each view up by id in source with findRequiredView and casts it with castView to ImageView
 * or TextView. unbind nulls the same nine fields. The holder's constructor reaches this binder
 * through ButterKnife.bind, so every field is set before getView writes to it.
 * order_list_image_item is not one of these fields and is filled by hand.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

public class OrderAllPreSendListActivity$IcQueryShopListAdapter$ViewHolder$$ViewBinder<T extends OrderAllPreSendListActivity.IcQueryShopListAdapter.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // source is the inflated row view. A missing id makes findRequiredView fail with the field
    // named in the message, rather than leaving the field null.
    View view = (View)finder.findRequiredView(source, R.id.order_list_image, "field 'order_list_image'");
    target.order_list_image = ((ImageView)finder.castView(view, R.id.order_list_image, "field 'order_list_image'"));
    view = (View)finder.findRequiredView(source, R.id.order_list_time, "field 'order_list_time'");
    target.order_list_time = ((TextView)finder.castView(view, R.id.order_list_time, "field 'order_list_time'"));
    view = (View)finder.findRequiredView(source, R.id.order_list_states, "field 'order_list_states'");
    target.order_list_states = ((TextView)finder.castView(view, R.id.order_list_states, "field 'order_list_states'"));
    view = (View)finder.findRequiredView(source, R.id.order_list_desc, "field 'order_list_desc'");
    target.order_list_desc = ((TextView)finder.castView(view, R.id.order_list_desc, "field 'order_list_desc'"));
    view = (View)finder.findRequiredView(source, R.id.order_list_price, "field 'order_list_price'");
    target.order_list_price = ((TextView)finder.castView(view, R.id.order_list_price, "field 'order_list_price'"));
    view = (View)finder.findRequiredView(source, R.id.order_list_price_real, "field 'order_list_price_real'");
    target.order_list_price_real = ((TextView)finder.castView(view, R.id.order_list_price_real, "field 'order_list_price_real'"));
    view = (View)finder.findRequiredView(source, R.id.order_list_op_one, "field 'order_list_op_one'");
    target.order_list_op_one = ((TextView)finder.castView(view, R.id.order_list_op_one, "field 'order_list_op_one'"));
    view = (View)finder.findRequiredView(source, R.id.order_list_op_two, "field 'order_list_op_two'");
    target.order_list_op_two = ((TextView)finder.castView(view, R.id.order_list_op_two, "field 'order_list_op_two'"));
    view = (View)finder.findRequiredView(source, R.id.order_list_op_three, "field 'order_list_op_three'");
    target.order_list_op_three = ((TextView)finder.castView(view, R.id.order_list_op_three, "field 'order_list_op_three'"));
  }
  
  /**
   * Clears each field that bind set, in the same order. order_list_image_item is left as it is.
   */
  @Override
  public void unbind(T target)
  {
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
