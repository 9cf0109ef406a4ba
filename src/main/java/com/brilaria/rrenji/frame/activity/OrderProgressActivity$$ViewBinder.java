/*
 * Connects OrderProgressActivity's three annotated view fields to the views in its inflated
 * layout. bind finds each id in the source, casts the view to the field's type and stores it on
 * the target. unbind sets the same three fields back to null, so the activity no longer holds its
 * views.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

public class OrderProgressActivity$$ViewBinder<T extends com.brilaria.rrenji.frame.activity.OrderProgressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops with an error quoting the field description if the layout lacks this
    // id, so a renamed id shows up at bind time instead of as a null later.
    view = finder.findRequiredView(source, R.id.ic_query_list_shop_List, "field 'ic_query_list_shop_List'");
    target.ic_query_list_shop_List = finder.castView(view, R.id.ic_query_list_shop_List, "field 'ic_query_list_shop_List'");
    view = finder.findRequiredView(source, R.id.refresh_listview_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_listview_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.progress_logistics_title, "field 'progress_logistics_title'");
    target.progress_logistics_title = finder.castView(view, R.id.progress_logistics_title, "field 'progress_logistics_title'");
  }

  @Override
  public void unbind(T target) {
    target.ic_query_list_shop_List = null;
    target.refreshLayout = null;
    target.progress_logistics_title = null;
  }
}
