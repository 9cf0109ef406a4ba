/*
 * Binds the login screen's scroll container, inputs, delete icons and buttons into the activity's
 * nine fields, and attaches click handlers to four of them. bind looks each id up in the inflated
 * source, casts the view to the field type and stores it. Each id must therefore be present in the
 * layout, or binding fails with the quoted description. unbind nulls the same nine fields.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilaria.rrenji.R;

public class AccountOldLoginActivity$$ViewBinder<T extends AccountOldLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_account_login_home_scroll, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.fragment_account_login_home_scroll, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.fragment_account_login_home_ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.fragment_account_login_home_ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.fragment_account_login_home_tv_select_country, "field 'tvCountry'");
    target.tvCountry = finder.castView(view, R.id.fragment_account_login_home_tv_select_country, "field 'tvCountry'");
    view = finder.findRequiredView(source, R.id.fragment_account_login_home_edt_mobile, "field 'edtMobile'");
    target.edtMobile = finder.castView(view, R.id.fragment_account_login_home_edt_mobile, "field 'edtMobile'");
    view = finder.findRequiredView(source, R.id.fragment_account_login_home_edt_pwd, "field 'edtPwd'");
    target.edtPwd = finder.castView(view, R.id.fragment_account_login_home_edt_pwd, "field 'edtPwd'");
    // The mobile delete icon clears the phone field through clickMobileDel. The description names
    // both the field and the method, so a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.fragment_account_login_home_img_mobile_delete, "field 'imgMobleDelete' and method 'clickMobileDel'");
    target.imgMobleDelete = finder.castView(view, R.id.fragment_account_login_home_img_mobile_delete, "field 'imgMobleDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMobileDel();
      }
    });
    // The password delete icon runs clickPasswordDel, which empties only the password field and
    // focuses it.
    view = finder.findRequiredView(source, R.id.fragment_account_login_home_img_pwd_delete, "field 'imgPwdDelete' and method 'clickPasswordDel'");
    target.imgPwdDelete = finder.castView(view, R.id.fragment_account_login_home_img_pwd_delete, "field 'imgPwdDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickPasswordDel();
      }
    });
    // Login taps pass through a debouncing listener that ignores taps until clicks are re-enabled.
    // A fast double tap therefore runs clickLogin and posts its request once.
    view = finder.findRequiredView(source, R.id.fragment_account_login_home_btn_login, "field 'btnLogin' and method 'clickLogin'");
    target.btnLogin = finder.castView(view, R.id.fragment_account_login_home_btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLogin();
      }
    });
    // tvCodeLogin is wired to clickRegister, which opens MainActivity directly without sending a
    // login request.
    view = finder.findRequiredView(source, R.id.fragment_account_login_home_tv_code_login, "field 'tvCodeLogin' and method 'clickRegister'");
    target.tvCodeLogin = finder.castView(view, R.id.fragment_account_login_home_tv_code_login, "field 'tvCodeLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickRegister();
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.llRoot = null;
    target.tvCountry = null;
    target.edtMobile = null;
    target.edtPwd = null;
    target.imgMobleDelete = null;
    target.imgPwdDelete = null;
    target.btnLogin = null;
    target.tvCodeLogin = null;
  }
}
