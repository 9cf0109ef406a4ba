/*
 * Copies the pager and bottom tab views from MainActivity's layout into mViewPager and tabView by
 * resource id, failing if either is missing. unbind sets both fields back to null.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frg_main_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.frg_main_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.frg_main_tab, "field 'tabView'");
    target.tabView = finder.castView(view, R.id.frg_main_tab, "field 'tabView'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.tabView = null;
  }
}
