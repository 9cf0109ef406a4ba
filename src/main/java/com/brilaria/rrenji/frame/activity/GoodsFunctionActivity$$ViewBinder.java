/*
 * Binds GoodsFunctionActivity's two ImageView fields to their layout IDs and clears them again on
 * unbind.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

public class GoodsFunctionActivity$$ViewBinder<T extends com.brilaria.rrenji.frame.activity.GoodsFunctionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field name if the ID is missing from the layout, and
    // castView checks the ImageView type.
    view = (View) finder.findRequiredView(source, R.id.function_iamgeview, "field 'function_iamgeview'");
    target.function_iamgeview = (ImageView) finder.castView(view, R.id.function_iamgeview, "field 'function_iamgeview'");
    view = (View) finder.findRequiredView(source, R.id.common_shut, "field 'common_shut'");
    target.common_shut = (ImageView) finder.castView(view, R.id.common_shut, "field 'common_shut'");
  }

  @Override
  public void unbind(T target) {
    // Reached through ButterKnife.unbind in BaseActivity.onDestroy; nulling drops the view
    // references.
    target.function_iamgeview = null;
    target.common_shut = null;
  }
}
