/*
 * Attaches UserAddressAddModActivity's form to its layout. It looks up each view by id, casts it
 * to the field's type and stores it on the target. Two of the views also get click handlers that
 * call the activity's annotated methods. unbind clears the five stored fields, but the click
 * listeners stay on the views.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.frame.widget.CommonTitleView;

public class UserAddressAddModActivity$$ViewBinder<T extends com.brilaria.rrenji.frame.activity.UserAddressAddModActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_address_add_name, "field 'user_address_add_name'");
    target.user_address_add_name = (EditText) finder.castView(view, R.id.user_address_add_name, "field 'user_address_add_name'");
    view = finder.findRequiredView(source, R.id.user_address_add_phone, "field 'user_address_add_phone'");
    target.user_address_add_phone = (EditText) finder.castView(view, R.id.user_address_add_phone, "field 'user_address_add_phone'");
    // The zone view is both a stored field and a click target, so its description names both; the
    // description text appears in the error raised if the view is missing from the layout.
    view = finder.findRequiredView(source, R.id.user_address_add_zone, "field 'user_address_add_zone' and method 'user_address_add_zone'");
    target.user_address_add_zone = (EditText) finder.castView(view, R.id.user_address_add_zone, "field 'user_address_add_zone'");
    // Taps on the zone field call target.user_address_add_zone(), which opens the region picker.
    // The debouncing listener drops repeated taps that come in close together.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.user_address_add_zone();
        }
      });
    view = finder.findRequiredView(source, R.id.user_address_add_detail, "field 'user_address_add_detail'");
    target.user_address_add_detail = (EditText) finder.castView(view, R.id.user_address_add_detail, "field 'user_address_add_detail'");
    view = finder.findRequiredView(source, R.id.user_address_add_name_title, "field 'user_address_add_name_title'");
    target.user_address_add_name_title = (CommonTitleView) finder.castView(view, R.id.user_address_add_name_title, "field 'user_address_add_name_title'");
    // The commit button is looked up only to attach its click handler. No field keeps it, which is
    // why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.user_address_add_commit, "method 'user_address_add_commit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.user_address_add_commit();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here; nothing removes the listeners that bind attached.
    target.user_address_add_name = null;
    target.user_address_add_phone = null;
    target.user_address_add_zone = null;
    target.user_address_add_detail = null;
    target.user_address_add_name_title = null;
  }
}
