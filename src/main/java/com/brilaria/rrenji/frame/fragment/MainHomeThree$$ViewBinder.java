/*
 * Binds MainHomeThree's pull-to-refresh list and its enclosing refresh layout from the layout
 * source; unbind nulls both fields again.
 */
package com.brilaria.rrenji.frame.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

public class MainHomeThree$$ViewBinder<T extends MainHomeThree> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ic_query_list_shop_List, "field 'ic_query_list_shop_List'");
    target.ic_query_list_shop_List = finder.castView(view, R.id.ic_query_list_shop_List, "field 'ic_query_list_shop_List'");
    view = finder.findRequiredView(source, R.id.refresh_listview_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_listview_layout, "field 'refreshLayout'");
  }

  /**
   * Clears exactly the two fields that bind set.
   */
  @Override public void unbind(T target) {
    target.ic_query_list_shop_List = null;
    target.refreshLayout = null;
  }
}
