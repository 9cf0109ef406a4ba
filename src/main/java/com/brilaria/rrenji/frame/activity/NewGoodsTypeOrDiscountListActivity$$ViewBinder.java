/*
 * Looks up twelve views by resource id in the source and stores each, cast to its field's type, in
 * the matching field of the activity. unbind later clears the same twelve fields. Every lookup is
 * required, so bind must run after the layout holding all these ids is in place, and unbind
 * belongs after the views are no longer needed.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

public class NewGoodsTypeOrDiscountListActivity$$ViewBinder<T extends NewGoodsTypeOrDiscountListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ic_query_list_shop_List, "field 'ic_query_list_shop_List'");
    target.ic_query_list_shop_List = finder.castView(view, R.id.ic_query_list_shop_List, "field 'ic_query_list_shop_List'");
    view = finder.findRequiredView(source, R.id.refresh_listview_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_listview_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.oa_crm_custom_drawerlayout, "field 'oa_crm_custom_drawerlayout'");
    target.oa_crm_custom_drawerlayout = finder.castView(view, R.id.oa_crm_custom_drawerlayout, "field 'oa_crm_custom_drawerlayout'");
    view = finder.findRequiredView(source, R.id.oa_crm_custom_select, "field 'oa_crm_custom_select'");
    target.oa_crm_custom_select = finder.castView(view, R.id.oa_crm_custom_select, "field 'oa_crm_custom_select'");
    view = finder.findRequiredView(source, R.id.left_model, "field 'left_model'");
    target.left_model = finder.castView(view, R.id.left_model, "field 'left_model'");
    view = finder.findRequiredView(source, R.id.left_chengse, "field 'left_chengse'");
    target.left_chengse = finder.castView(view, R.id.left_chengse, "field 'left_chengse'");
    view = finder.findRequiredView(source, R.id.left_color, "field 'left_color'");
    target.left_color = finder.castView(view, R.id.left_color, "field 'left_color'");
    view = finder.findRequiredView(source, R.id.left_version, "field 'left_version'");
    target.left_version = finder.castView(view, R.id.left_version, "field 'left_version'");
    view = finder.findRequiredView(source, R.id.left_menonry, "field 'left_menonry'");
    target.left_menonry = finder.castView(view, R.id.left_menonry, "field 'left_menonry'");
    view = finder.findRequiredView(source, R.id.left_net, "field 'left_net'");
    target.left_net = finder.castView(view, R.id.left_net, "field 'left_net'");
    view = finder.findRequiredView(source, R.id.oa_crm_custom_left_reset, "field 'oa_crm_custom_left_reset'");
    target.oa_crm_custom_left_reset = finder.castView(view, R.id.oa_crm_custom_left_reset, "field 'oa_crm_custom_left_reset'");
    view = finder.findRequiredView(source, R.id.oa_crm_custom_left_click_wancheng, "field 'oa_crm_custom_left_click_wancheng'");
    target.oa_crm_custom_left_click_wancheng = finder.castView(view, R.id.oa_crm_custom_left_click_wancheng, "field 'oa_crm_custom_left_click_wancheng'");
  }

  @Override
  public void unbind(T target) {
    target.ic_query_list_shop_List = null;
    target.refreshLayout = null;
    target.oa_crm_custom_drawerlayout = null;
    target.oa_crm_custom_select = null;
    target.left_model = null;
    target.left_chengse = null;
    target.left_color = null;
    target.left_version = null;
    target.left_menonry = null;
    target.left_net = null;
    target.oa_crm_custom_left_reset = null;
    target.oa_crm_custom_left_click_wancheng = null;
  }
}
