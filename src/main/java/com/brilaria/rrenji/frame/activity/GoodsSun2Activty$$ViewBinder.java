/*
 * Binds four views of a GoodsSun2Activty to its fields and later releases them. bind looks up each
 * view id in the source through ButterKnife's required-view lookup, then casts it to the field's
 * type; the quoted text names the field in any error that lookup or cast reports. unbind sets the
 * same four fields back to null so the activity no longer holds those views. bind must run before
 * the activity reads these fields.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.frame.widget.CommonTitleView;

import jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout;
import jp.sinya.refreshlibrary.pullableview.PullableListView;

public class GoodsSun2Activty$$ViewBinder<T extends com.brilaria.rrenji.frame.activity.GoodsSun2Activty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ic_query_list_shop_List, "field 'ic_query_list_shop_List'");
    target.ic_query_list_shop_List = (PullableListView) finder.castView(view, R.id.ic_query_list_shop_List, "field 'ic_query_list_shop_List'");
    // The id and the field name differ here, so the error text names the field refreshLayout
    // rather than the id.
    view = finder.findRequiredView(source, R.id.refresh_listview_layout, "field 'refreshLayout'");
    target.refreshLayout = (PullToRefreshLayout) finder.castView(view, R.id.refresh_listview_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.message_im_no_data, "field 'message_im_no_data'");
    target.message_im_no_data = (LinearLayout) finder.castView(view, R.id.message_im_no_data, "field 'message_im_no_data'");
    view = finder.findRequiredView(source, R.id.fragment_setting_title, "field 'fragment_setting_title'");
    target.fragment_setting_title = (CommonTitleView) finder.castView(view, R.id.fragment_setting_title, "field 'fragment_setting_title'");
  }

  /**
   * Clears exactly the fields set in bind, so a field added there needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.ic_query_list_shop_List = null;
    target.refreshLayout = null;
    target.message_im_no_data = null;
    target.fragment_setting_title = null;
  }
}
