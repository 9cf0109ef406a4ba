/*
 * Binds the welcome screen's views into the activity's fields and clears them on unbind. bind
 * looks up each id in the inflated source, casts the view to the field's type and stores it. The
 * two text views also get click listeners that both call clickInto. unbind only makes sense after
 * bind.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilaria.rrenji.R;

public class AccountNewWelcomeActivity$$ViewBinder<T extends AccountNewWelcomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description if an id is absent, so every id below must
   * exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_account_welcome_img1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.fragment_account_welcome_img1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.fragment_account_welcome_img2, "field 'img2'");
    target.img2 = finder.castView(view, R.id.fragment_account_welcome_img2, "field 'img2'");
    view = finder.findRequiredView(source, R.id.fragment_account_welcome_img3, "field 'img3'");
    target.img3 = finder.castView(view, R.id.fragment_account_welcome_img3, "field 'img3'");
    view = finder.findRequiredView(source, R.id.fragment_account_welcome_img4, "field 'img4'");
    target.img4 = finder.castView(view, R.id.fragment_account_welcome_img4, "field 'img4'");
    view = finder.findRequiredView(source, R.id.fragment_account_welcome_img5, "field 'img5'");
    target.img5 = finder.castView(view, R.id.fragment_account_welcome_img5, "field 'img5'");
    view = finder.findRequiredView(source, R.id.fragment_account_welcome_img6, "field 'img6'");
    target.img6 = finder.castView(view, R.id.fragment_account_welcome_img6, "field 'img6'");
    view = finder.findRequiredView(source, R.id.fragment_account_welcome_tv_next, "field 'tvInto' and method 'clickInto'");
    target.tvInto = finder.castView(view, R.id.fragment_account_welcome_tv_next, "field 'tvInto'");
    // Both text views call the same clickInto, so either tap ends the welcome flow. The debouncing
    // listener ignores taps until clicks are re-enabled, so a quick double tap calls it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickInto();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_account_welcome_tv_login, "field 'tvStart' and method 'clickInto'");
    target.tvStart = finder.castView(view, R.id.fragment_account_welcome_tv_login, "field 'tvStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickInto();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_account_welcome_viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.fragment_account_welcome_viewpager, "field 'viewpager'");
  }

  /**
   * Only the bound fields are nulled; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.img6 = null;
    target.tvInto = null;
    target.tvStart = null;
    target.viewpager = null;
  }
}
