/*
 * Butter Knife view binder that connects the order detail layout's views to the fields of an
 * OrderDetailActivity, or of a subclass, and later releases them. bind finds each view by its R.id
 * in the given source, casts it to the field's declared type and assigns it. unbind nulls the same
 * sixteen fields. The two methods must stay in step, so a field added to one needs its matching
 * line in the other. bind can only succeed once the layout holding these ids is in place.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

/**
 * T is bounded by OrderDetailActivity so one binder also serves subclasses. It can assign the
 * fields directly only because they are package-private and this class sits in the same package.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is bound in two steps. findRequiredView fails with an exception carrying the quoted
   * field description if the id is absent from source. castView converts the View to the field's
   * type and fails the same way on a type mismatch. A layout missing any of these ids stops
   * binding at that id, so earlier fields are already set and later ones stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Its value only matters between each find
    // and the cast that follows it.
    View view;
    view = finder.findRequiredView(source, R.id.order_detail_states, "field 'order_detail_states'");
    target.order_detail_states = finder.castView(view, R.id.order_detail_states, "field 'order_detail_states'");
    view = finder.findRequiredView(source, R.id.order_detail_address_name, "field 'order_detail_address_name'");
    target.order_detail_address_name = finder.castView(view, R.id.order_detail_address_name, "field 'order_detail_address_name'");
    view = finder.findRequiredView(source, R.id.order_detail_address_location, "field 'order_detail_address_location'");
    target.order_detail_address_location = finder.castView(view, R.id.order_detail_address_location, "field 'order_detail_address_location'");
    view = finder.findRequiredView(source, R.id.order_detail_address_tel, "field 'order_detail_address_tel'");
    target.order_detail_address_tel = finder.castView(view, R.id.order_detail_address_tel, "field 'order_detail_address_tel'");
    view = finder.findRequiredView(source, R.id.order_detail_goods_image, "field 'order_detail_goods_image'");
    target.order_detail_goods_image = finder.castView(view, R.id.order_detail_goods_image, "field 'order_detail_goods_image'");
    view = finder.findRequiredView(source, R.id.order_detail_goods_price, "field 'order_detail_goods_price'");
    target.order_detail_goods_price = finder.castView(view, R.id.order_detail_goods_price, "field 'order_detail_goods_price'");
    view = finder.findRequiredView(source, R.id.order_detail_goods_time, "field 'order_detail_goods_time'");
    target.order_detail_goods_time = finder.castView(view, R.id.order_detail_goods_time, "field 'order_detail_goods_time'");
    view = finder.findRequiredView(source, R.id.order_detail_goods_name, "field 'order_detail_goods_name'");
    target.order_detail_goods_name = finder.castView(view, R.id.order_detail_goods_name, "field 'order_detail_goods_name'");
    view = finder.findRequiredView(source, R.id.order_detail_goods_price_sum, "field 'order_detail_goods_price_sum'");
    target.order_detail_goods_price_sum = finder.castView(view, R.id.order_detail_goods_price_sum, "field 'order_detail_goods_price_sum'");
    view = finder.findRequiredView(source, R.id.order_detail_goods_price_yunshu, "field 'order_detail_goods_price_yunshu'");
    target.order_detail_goods_price_yunshu = finder.castView(view, R.id.order_detail_goods_price_yunshu, "field 'order_detail_goods_price_yunshu'");
    view = finder.findRequiredView(source, R.id.order_detail_goods_price_count, "field 'order_detail_goods_price_count'");
    target.order_detail_goods_price_count = finder.castView(view, R.id.order_detail_goods_price_count, "field 'order_detail_goods_price_count'");
    view = finder.findRequiredView(source, R.id.order_detail_goods_price_way, "field 'order_detail_goods_price_way'");
    target.order_detail_goods_price_way = finder.castView(view, R.id.order_detail_goods_price_way, "field 'order_detail_goods_price_way'");
    view = finder.findRequiredView(source, R.id.order_detail_goods_price_all, "field 'order_detail_goods_price_all'");
    target.order_detail_goods_price_all = finder.castView(view, R.id.order_detail_goods_price_all, "field 'order_detail_goods_price_all'");
    // The three delete views are required like the rest, so any of them missing from the layout
    // stops binding just as a missing text view would.
    view = finder.findRequiredView(source, R.id.order_detail_goods_delete, "field 'order_detail_goods_delete'");
    target.order_detail_goods_delete = finder.castView(view, R.id.order_detail_goods_delete, "field 'order_detail_goods_delete'");
    view = finder.findRequiredView(source, R.id.order_detail_goods_delete2, "field 'order_detail_goods_delete2'");
    target.order_detail_goods_delete2 = finder.castView(view, R.id.order_detail_goods_delete2, "field 'order_detail_goods_delete2'");
    view = finder.findRequiredView(source, R.id.order_detail_goods_delete3, "field 'order_detail_goods_delete3'");
    target.order_detail_goods_delete3 = finder.castView(view, R.id.order_detail_goods_delete3, "field 'order_detail_goods_delete3'");
  }

  /**
   * Clears every bound field so the activity no longer holds its views. A view access after this
   * throws NullPointerException; in resultGET_ORDER_DETIAL that exception is caught and the rest
   * of the update is skipped.
   */
  @Override public void unbind(T target) {
    // The fields are nulled in the same order bind sets them, which makes a missing pair easy to
    // spot; the order itself has no effect.
    target.order_detail_states = null;
    target.order_detail_address_name = null;
    target.order_detail_address_location = null;
    target.order_detail_address_tel = null;
    target.order_detail_goods_image = null;
    target.order_detail_goods_price = null;
    target.order_detail_goods_time = null;
    target.order_detail_goods_name = null;
    target.order_detail_goods_price_sum = null;
    target.order_detail_goods_price_yunshu = null;
    target.order_detail_goods_price_count = null;
    target.order_detail_goods_price_way = null;
    target.order_detail_goods_price_all = null;
    target.order_detail_goods_delete = null;
    target.order_detail_goods_delete2 = null;
    target.order_detail_goods_delete3 = null;
  }
}
