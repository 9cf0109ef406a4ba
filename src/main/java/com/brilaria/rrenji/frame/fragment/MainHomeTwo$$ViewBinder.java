/*
 * Binds MainHomeTwo's list and refresh-layout fields to the views with matching ids under the
 * given source, and clears both fields again on unbind.
 */
package com.brilaria.rrenji.frame.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

public class MainHomeTwo$$ViewBinder<T extends com.brilaria.rrenji.frame.fragment.MainHomeTwo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the label used in the error that findRequiredView raises when the
    // id is absent from the layout.
    view = finder.findRequiredView(source, R.id.ic_query_list_shop_List, "field 'ic_query_list_shop_List'");
    target.ic_query_list_shop_List = finder.castView(view, R.id.ic_query_list_shop_List, "field 'ic_query_list_shop_List'");
    view = finder.findRequiredView(source, R.id.refresh_listview_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_listview_layout, "field 'refreshLayout'");
  }

  /**
   * Nulling both fields stops the fragment from holding views after they are torn down.
   */
  @Override public void unbind(T target) {
    target.ic_query_list_shop_List = null;
    target.refreshLayout = null;
  }
}
