/*
 * Binds a MainHomeFragment's tab strip, pager and icon layout from the layout source into its
 * fields, and routes debounced clicks on the icon layout to the fragment's im method; unbind
 * clears the same three fields so the fragment stops holding these views.
 */
package com.brilaria.rrenji.frame.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilaria.rrenji.R;

public class MainHomeFragment$$ViewBinder<T extends MainHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // One lookup serves both the field and the click listener, so a missing view reports both uses
    // in its error text.
    view = finder.findRequiredView(source, R.id.mi_home_icon_layout, "field 'mi_home_icon_layout' and method 'im'");
    target.mi_home_icon_layout = finder.castView(view, R.id.mi_home_icon_layout, "field 'mi_home_icon_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.im();
      }
    });
  }

  /**
   * Must null every field set in bind.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.mi_home_icon_layout = null;
  }
}
