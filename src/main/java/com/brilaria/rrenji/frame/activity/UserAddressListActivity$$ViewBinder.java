/*
 * Binds the three view fields of UserAddressListActivity to views looked up by resource id, then
 * clears them on unbind. Each lookup uses findRequiredView, so a layout without one of these ids
 * fails at bind time with the quoted field name in the message. A view whose type does not match
 * its field also fails there, through castView.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

public class UserAddressListActivity$$ViewBinder<T extends com.brilaria.rrenji.frame.activity.UserAddressListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ic_query_list_shop_List, "field 'ic_query_list_shop_List'");
    target.ic_query_list_shop_List = finder.castView(view, R.id.ic_query_list_shop_List, "field 'ic_query_list_shop_List'");
    view = finder.findRequiredView(source, R.id.refresh_listview_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_listview_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.user_address_title, "field 'user_address_title'");
    target.user_address_title = finder.castView(view, R.id.user_address_title, "field 'user_address_title'");
  }

  /**
   * Nulls the same three fields that bind set, so the activity drops its references to the views.
   */
  @Override public void unbind(T target) {
    target.ic_query_list_shop_List = null;
    target.refreshLayout = null;
    target.user_address_title = null;
  }
}
