/*
 * Binds GoodsSurfaceActivty's picture view and close button to the views with the matching
 * resource ids, each one required and cast to ImageView. unbind clears both fields so the activity
 * no longer holds the views.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

public class GoodsSurfaceActivty$$ViewBinder<T extends GoodsSurfaceActivty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.function_iamgeview, "field 'function_iamgeview'");
    target.function_iamgeview = (ImageView) finder.castView(view, R.id.function_iamgeview, "field 'function_iamgeview'");
    view = finder.findRequiredView(source, R.id.common_shut, "field 'common_shut'");
    target.common_shut = (ImageView) finder.castView(view, R.id.common_shut, "field 'common_shut'");
  }

  @Override public void unbind(T target) {
    target.function_iamgeview = null;
    target.common_shut = null;
  }
}
