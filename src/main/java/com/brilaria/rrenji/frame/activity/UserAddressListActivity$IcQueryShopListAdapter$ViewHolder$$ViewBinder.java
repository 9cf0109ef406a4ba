/*
 * Fills the thirteen view fields of one address row holder from the inflated row view, and nulls
 * all thirteen on unbind. ButterKnife.bind(this, view) in the holder's constructor reaches this
 * class through ButterKnife's generated-binder naming, so it runs once for each newly inflated
 * row. Every lookup is required, so the row layout must contain all thirteen ids. Most fields are
 * cast to their declared widget type, and a mismatch there fails with the quoted field name.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

public class UserAddressListActivity$IcQueryShopListAdapter$ViewHolder$$ViewBinder<T extends com.brilaria.rrenji.frame.activity.UserAddressListActivity.IcQueryShopListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The bind order follows the field order of the holder and does not depend on layout order,
   * since each view is found by id on its own.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_address_name, "field 'user_address_name'");
    target.user_address_name = finder.castView(view, R.id.user_address_name, "field 'user_address_name'");
    view = finder.findRequiredView(source, R.id.user_address_detail, "field 'user_address_detail'");
    target.user_address_detail = finder.castView(view, R.id.user_address_detail, "field 'user_address_detail'");
    view = finder.findRequiredView(source, R.id.user_address_select_checkbox, "field 'user_address_select_checkbox'");
    target.user_address_select_checkbox = finder.castView(view, R.id.user_address_select_checkbox, "field 'user_address_select_checkbox'");
    view = finder.findRequiredView(source, R.id.user_address_delete, "field 'user_address_delete'");
    target.user_address_delete = finder.castView(view, R.id.user_address_delete, "field 'user_address_delete'");
    view = finder.findRequiredView(source, R.id.user_address_edit, "field 'user_address_edit'");
    target.user_address_edit = finder.castView(view, R.id.user_address_edit, "field 'user_address_edit'");
    view = finder.findRequiredView(source, R.id.user_address_select_checkbox_text, "field 'user_address_select_checkbox_text'");
    target.user_address_select_checkbox_text = finder.castView(view, R.id.user_address_select_checkbox_text, "field 'user_address_select_checkbox_text'");
    view = finder.findRequiredView(source, R.id.user_address_delete_image, "field 'user_address_delete_image'");
    target.user_address_delete_image = finder.castView(view, R.id.user_address_delete_image, "field 'user_address_delete_image'");
    view = finder.findRequiredView(source, R.id.user_address_edit_image, "field 'user_address_edit_image'");
    target.user_address_edit_image = finder.castView(view, R.id.user_address_edit_image, "field 'user_address_edit_image'");
    view = finder.findRequiredView(source, R.id.user_address_select_checkbox_select, "field 'user_address_select_checkbox_select'");
    target.user_address_select_checkbox_select = finder.castView(view, R.id.user_address_select_checkbox_select, "field 'user_address_select_checkbox_select'");
    view = finder.findRequiredView(source, R.id.user_address_select_edit_image, "field 'user_address_select_edit_image'");
    target.user_address_select_edit_image = finder.castView(view, R.id.user_address_select_edit_image, "field 'user_address_select_edit_image'");
    // The two separator fields are declared as plain View, so the found view is assigned directly
    // and needs no cast.
    view = finder.findRequiredView(source, R.id.user_address_select_edit_image_line, "field 'user_address_select_edit_image_line'");
    target.user_address_select_edit_image_line = view;
    view = finder.findRequiredView(source, R.id.user_address_middle_line_view, "field 'user_address_middle_line_view'");
    target.user_address_middle_line_view = view;
    // This field is declared as a RelativeLayout, so the layout must use that type or a subclass
    // for this id, or castView fails.
    view = finder.findRequiredView(source, R.id.user_address_middle_line_bottom, "field 'user_address_middle_line_bottom'");
    target.user_address_middle_line_bottom = finder.castView(view, R.id.user_address_middle_line_bottom, "field 'user_address_middle_line_bottom'");
  }

  /**
   * Clears every field set in bind, one for one. A field added to the holder needs a line in both
   * methods.
   */
  @Override public void unbind(T target) {
    target.user_address_name = null;
    target.user_address_detail = null;
    target.user_address_select_checkbox = null;
    target.user_address_delete = null;
    target.user_address_edit = null;
    target.user_address_select_checkbox_text = null;
    target.user_address_delete_image = null;
    target.user_address_edit_image = null;
    target.user_address_select_checkbox_select = null;
    target.user_address_select_edit_image = null;
    target.user_address_select_edit_image_line = null;
    target.user_address_middle_line_view = null;
    target.user_address_middle_line_bottom = null;
  }
}
