/*
 * Puts the required view with id R.id.test from the source into the holder's test field when
 * binding, and sets that field back to null on unbind so the holder stops referencing the row.
 */
package com.brilaria.rrenji.zother.gallery.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

public class WorkModelBeanAdapter$ViewHolder$$ViewBinder<T extends WorkModelBeanAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.test, "field 'test'");
    target.test = finder.castView(view, R.id.test, "field 'test'");
  }

  @Override public void unbind(T target) {
    target.test = null;
  }
}
