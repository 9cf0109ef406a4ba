/*
 * Butter Knife binder for OrderLogisticsActivity. bind looks up the title view and the
 * order-number text by id and fails with the quoted field description if either is missing or has
 * the wrong type. unbind nulls both fields so the activity drops its view references.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.frame.widget.CommonTitleView;

public class OrderLogisticsActivity$$ViewBinder<T extends OrderLogisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_logistics_title, "field 'progress_logistics_title'");
    target.progress_logistics_title = finder.castView(view, R.id.progress_logistics_title, "field 'progress_logistics_title'");
    view = finder.findRequiredView(source, R.id.order_shunfeng_normal_code, "field 'order_shunfeng_normal_code'");
    target.order_shunfeng_normal_code = finder.castView(view, R.id.order_shunfeng_normal_code, "field 'order_shunfeng_normal_code'");
  }

  /**
   * This must mirror bind, so any field bound there is released here.
   */
  @Override public void unbind(T target) {
    target.progress_logistics_title = null;
    target.order_shunfeng_normal_code = null;
  }
}
