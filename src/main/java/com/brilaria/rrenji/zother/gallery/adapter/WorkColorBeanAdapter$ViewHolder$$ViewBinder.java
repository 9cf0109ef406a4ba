/*
 * Fills the single test field of a WorkColorBeanAdapter.ViewHolder from the view with id test,
 * failing with the quoted field name if it is missing; unbind nulls it.
 */
package com.brilaria.rrenji.zother.gallery.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

public class WorkColorBeanAdapter$ViewHolder$$ViewBinder<T extends WorkColorBeanAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.test, "field 'test'");
    target.test = finder.castView(view, R.id.test, "field 'test'");
  }

  @Override
  public void unbind(T target) {
    target.test = null;
  }
}
