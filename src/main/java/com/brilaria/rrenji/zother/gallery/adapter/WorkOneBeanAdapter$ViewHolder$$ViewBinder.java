/*
 * Looks up eight required views in the source by id and casts each one into the same-named field
 * of a WorkOneBeanAdapter.ViewHolder: one product image, five text views and two badge images.
 * unbind nulls all eight fields so the holder releases the row's views.
 */
package com.brilaria.rrenji.zother.gallery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

public class WorkOneBeanAdapter$ViewHolder$$ViewBinder<T extends WorkOneBeanAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup, and each lookup passes a field description
    // that ButterKnife puts in its error message when no view has that id.
    View view;
    view = finder.findRequiredView(source, R.id.goods_type_image, "field 'goods_type_image'");
    target.goods_type_image = finder.<ImageView>castView(view, R.id.goods_type_image, "field 'goods_type_image'");
    view = finder.findRequiredView(source, R.id.goods_type_desc, "field 'goods_type_desc'");
    target.goods_type_desc = finder.<TextView>castView(view, R.id.goods_type_desc, "field 'goods_type_desc'");
    view = finder.findRequiredView(source, R.id.goods_type_size, "field 'goods_type_size'");
    target.goods_type_size = finder.<TextView>castView(view, R.id.goods_type_size, "field 'goods_type_size'");
    view = finder.findRequiredView(source, R.id.goods_type_desc3, "field 'goods_type_desc3'");
    target.goods_type_desc3 = finder.<TextView>castView(view, R.id.goods_type_desc3, "field 'goods_type_desc3'");
    view = finder.findRequiredView(source, R.id.goods_type_color, "field 'goods_type_color'");
    target.goods_type_color = finder.<TextView>castView(view, R.id.goods_type_color, "field 'goods_type_color'");
    view = finder.findRequiredView(source, R.id.goods_yuan_price, "field 'goods_yuan_price'");
    target.goods_yuan_price = finder.<TextView>castView(view, R.id.goods_yuan_price, "field 'goods_yuan_price'");
    // condition and new_status are ImageViews that WorkOneBeanAdapter either hides or fills with a
    // badge drawable.
    view = finder.findRequiredView(source, R.id.condition, "field 'condition'");
    target.condition = finder.<ImageView>castView(view, R.id.condition, "field 'condition'");
    view = finder.findRequiredView(source, R.id.new_status, "field 'new_status'");
    target.new_status = finder.<ImageView>castView(view, R.id.new_status, "field 'new_status'");
  }

  /**
   * Nulls exactly the fields that bind sets, so any field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.goods_type_image = null;
    target.goods_type_desc = null;
    target.goods_type_size = null;
    target.goods_type_desc3 = null;
    target.goods_type_color = null;
    target.goods_yuan_price = null;
    target.condition = null;
    target.new_status = null;
  }
}
