/*
 * Binds the three views of GoodsReplyCommentActivity to its fields and clears them again. bind
 * looks each view up by id in source and casts it to the field's type. unbind sets the same three
 * fields to null, so any code that touches them after unbinding has to check for null first.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

import jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout;
import jp.sinya.refreshlibrary.pullableview.PullableListView;

public class GoodsReplyCommentActivity$$ViewBinder<T extends com.brilaria.rrenji.frame.activity.GoodsReplyCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, so the inflated layout must
    // contain all three ids. castView then checks that each view has the declared field type.
    view = (View) finder.findRequiredView(source, R.id.ic_query_list_shop_List, "field 'ic_query_list_shop_List'");
    target.ic_query_list_shop_List = (PullableListView) finder.castView(view, R.id.ic_query_list_shop_List, "field 'ic_query_list_shop_List'");
    view = (View) finder.findRequiredView(source, R.id.refresh_listview_layout, "field 'refreshLayout'");
    target.refreshLayout = (PullToRefreshLayout) finder.castView(view, R.id.refresh_listview_layout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.message_im_no_data, "field 'message_im_no_data'");
    target.message_im_no_data = (LinearLayout) finder.castView(view, R.id.message_im_no_data, "field 'message_im_no_data'");
  }

  @Override
  public void unbind(T target) {
    target.ic_query_list_shop_List = null;
    target.refreshLayout = null;
    target.message_im_no_data = null;
  }
}
