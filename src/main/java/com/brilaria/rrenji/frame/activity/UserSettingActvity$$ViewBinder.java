/*
 * Wires the settings screen's views and click handlers onto a UserSettingActvity: bind looks up
 * each required view by id in the source, casts it into the matching target field, and attaches
 * debounced click listeners that call exitLogin and clickAccoutSafe. unbind clears those fields
 * again, so bind must run before any field is used.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilaria.rrenji.R;

public class UserSettingActvity$$ViewBinder<T extends com.brilaria.rrenji.frame.activity.UserSettingActvity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that error, so every view here must exist in the layout.
    view = finder.findRequiredView(source, R.id.fragment_setting_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.fragment_setting_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fragment_setting_message_notification, "field 'messageNotification'");
    target.messageNotification = finder.castView(view, R.id.fragment_setting_message_notification, "field 'messageNotification'");
    view = finder.findRequiredView(source, R.id.fragment_setting_privacy, "field 'privacy'");
    target.privacy = finder.castView(view, R.id.fragment_setting_privacy, "field 'privacy'");
    view = finder.findRequiredView(source, R.id.fragment_setting_common, "field 'common'");
    target.common = finder.castView(view, R.id.fragment_setting_common, "field 'common'");
    view = finder.findRequiredView(source, R.id.fragment_setting_about, "field 'about'");
    target.about = finder.castView(view, R.id.fragment_setting_about, "field 'about'");
    view = finder.findRequiredView(source, R.id.fragment_setting_back, "field 'fragment_setting_back'");
    target.fragment_setting_back = finder.castView(view, R.id.fragment_setting_back, "field 'fragment_setting_back'");
    // The same view is stored in the field and then given a listener, so one lookup serves both
    // the field and the exitLogin method.
    view = finder.findRequiredView(source, R.id.fragment_setting_exit_login, "field 'fragment_setting_exit_login' and method 'exitLogin'");
    target.fragment_setting_exit_login = finder.castView(view, R.id.fragment_setting_exit_login, "field 'fragment_setting_exit_login'");
    // The debouncing listener ignores taps that follow too closely on one another, so a double tap
    // does not start logout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitLogin();
      }
    });
    // This view has no field, only a click handler, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.fragment_setting_accout_safe, "method 'clickAccoutSafe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAccoutSafe();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here; the click listeners set in bind stay on their views.
    target.tvTitle = null;
    target.messageNotification = null;
    target.privacy = null;
    target.common = null;
    target.about = null;
    target.fragment_setting_back = null;
    target.fragment_setting_exit_login = null;
  }
}
