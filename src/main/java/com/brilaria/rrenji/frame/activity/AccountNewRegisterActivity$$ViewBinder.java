/*
 * Generated ButterKnife binder for the register screen. bind looks up each view by id in the
 * source, casts it into the matching field of the target activity, and wires click listeners that
 * forward to the activity's handler methods. unbind clears the fields afterwards. The quoted
 * descriptions are used only in error messages when a lookup or cast fails.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilaria.rrenji.R;

public class AccountNewRegisterActivity$$ViewBinder<T extends com.brilaria.rrenji.frame.activity.AccountNewRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the description if the id is absent from the
    // inflated layout, so every id bound here must exist in that layout.
    view = finder.findRequiredView(source, R.id.renrenji_register_phone, "field 'renrenji_register_phone'");
    target.renrenji_register_phone = (EditText) finder.castView(view, R.id.renrenji_register_phone, "field 'renrenji_register_phone'");
    view = finder.findRequiredView(source, R.id.renrenji_register_checkcode, "field 'renrenji_register_checkcode'");
    target.renrenji_register_checkcode = (EditText) finder.castView(view, R.id.renrenji_register_checkcode, "field 'renrenji_register_checkcode'");
    view = finder.findRequiredView(source, R.id.renrenji_register_pw, "field 'renrenji_register_pw'");
    target.renrenji_register_pw = (EditText) finder.castView(view, R.id.renrenji_register_pw, "field 'renrenji_register_pw'");
    view = finder.findRequiredView(source, R.id.renrenji_register_checkcode_get, "field 'renrenji_register_checkcode_get' and method 'renrenji_register_checkcode_get'");
    target.renrenji_register_checkcode_get = (TextView) finder.castView(view, R.id.renrenji_register_checkcode_get, "field 'renrenji_register_checkcode_get'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.renrenji_register_checkcode_get();
      }
    });
    view = finder.findRequiredView(source, R.id.renrenji_register_commit, "field 'renrenji_register_commit' and method 'renrenji_register_commit'");
    target.renrenji_register_commit = (Button) finder.castView(view, R.id.renrenji_register_commit, "field 'renrenji_register_commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.renrenji_register_commit();
      }
    });
    // This view has no field, only a click handler, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.renrenji_register_shut_white, "method 'renrenji_register_shut_white'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.renrenji_register_shut_white();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled; the click listeners set in bind stay attached to the
    // views.
    target.renrenji_register_phone = null;
    target.renrenji_register_checkcode = null;
    target.renrenji_register_pw = null;
    target.renrenji_register_checkcode_get = null;
    target.renrenji_register_commit = null;
  }
}
