/*
 * Signs a user in with a phone number and password, prefilling the form from the last saved user.
 * initUI restores the saved phone, country and focus. It then installs touch listeners that scroll
 * the form to its bottom shortly after a field is touched, and text watchers that show delete
 * icons only while a field has text. clickLogin builds a request from saved device details plus
 * the typed phone and hashed password, stamps it with a timestamp tag and posts it. The response
 * arrives on the main thread through the EventBus subscriber, which drops any response whose tag
 * differs. On success the user info is saved and MainActivity opens; otherwise the server message
 * is shown in a toast.
 */
package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetAccountLoginControl;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.module.internet.account.AccountLoginUser;
import com.brilaria.rrenji.toolsbox.baseutils.DateFormatUtils;
import com.brilaria.rrenji.toolsbox.baseutils.GsonUtils;
import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;
import com.brilaria.rrenji.toolsbox.checkutils.JudgeUtils;
import com.brilaria.rrenji.toolsbox.checkutils.MD5Util;
import com.brilaria.rrenji.toolsbox.programutls.ProgramCheckUtils;
import com.brilaria.rrenji.toolsbox.programutls.ProgramSaveInfoUtils;
import com.brilaria.rrenji.toolsbox.systemutils.ApplicationUtils;
import com.brilaria.rrenji.toolsbox.viewutils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class AccountOldLoginActivity extends BaseActivity {
    @Bind(R.id.fragment_account_login_home_scroll)
    ScrollView scrollView;
    @Bind(R.id.fragment_account_login_home_ll_root)
    LinearLayout llRoot;
    @Bind(R.id.fragment_account_login_home_tv_select_country)
    TextView tvCountry;
    @Bind(R.id.fragment_account_login_home_edt_mobile)
    EditText edtMobile;
    @Bind(R.id.fragment_account_login_home_edt_pwd)
    EditText edtPwd;
    @Bind(R.id.fragment_account_login_home_img_mobile_delete)
    ImageView imgMobleDelete;
    @Bind(R.id.fragment_account_login_home_img_pwd_delete)
    ImageView imgPwdDelete;
    @Bind(R.id.fragment_account_login_home_btn_login)
    Button btnLogin;
    @Bind(R.id.fragment_account_login_home_tv_code_login)
    TextView tvCodeLogin;

    /**
     * Reused request object: each login overwrites its fields, and the text watchers blank its
     * phone and password whenever the inputs change.
     */
    private AccountLoginUser.Request mLoginPostBean = new AccountLoginUser.Request();

    /**
     * Last saved user, loaded in initLastUserInfo. clickLogin copies its device fields into each
     * request, and missing country values are written back into it.
     */
    private UserConfigEntity userConfigEntity;

    public static void navToLoginActivity(Context context, boolean isShowAccount) {
        Intent intent = new Intent(context, AccountOldLoginActivity.class);
        intent.putExtra("isShowAccount", isShowAccount);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData() {


    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.account_login_home;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        initLastUserInfo();
        initInputListener();
    }

    /**
     * Back calls ApplicationUtils.exitApp, skips the superclass handling and returns false. All
     * other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            ApplicationUtils.exitApp();
            flag = false;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    protected void reset() {
        super.reset();
    }

    private void initLastUserInfo() {
        // getLastUserInfo must return non-null, because toString and the getters are called on the
        // result without a check.
        userConfigEntity = ProgramSaveInfoUtils.getLastUserInfo();
        LogUtils.I("roy", "登录界面，上次用户信息：" + userConfigEntity.toString());
        // With a saved phone, the cursor moves to its end; if no password is saved, focus moves to
        // the cleared password field. Without a saved phone, both fields are cleared and the phone
        // field gets focus.
        if (!TextUtils.isEmpty(userConfigEntity.getMobilePhone())) {
            edtMobile.setText(userConfigEntity.getMobilePhone());
            edtMobile.setSelection(edtMobile.length());
            if (TextUtils.isEmpty(userConfigEntity.getPassword())) {
                edtPwd.setText("");
                edtPwd.requestFocus();
            }
        } else {
            edtMobile.setText("");
            edtPwd.setText("");
            edtMobile.requestFocus();
        }
        // The phone icon follows the saved phone, while the password icon reads the field's
        // current text.
        setDeleteImgVisible(imgMobleDelete, userConfigEntity.getMobilePhone());
        setDeleteImgVisible(imgPwdDelete, edtPwd.getText().toString().trim());

        // If either country part is missing, the label, the view tag and the saved entity all fall
        // back to the China string resources. Otherwise the tag holds the code and the label is
        // the name with the code appended directly, with no space.
        if (TextUtils.isEmpty(userConfigEntity.getCountryCode()) || TextUtils.isEmpty(userConfigEntity.getCountryName())) {
            tvCountry.setTag(getString(R.string.account_country_chinacode));
            tvCountry.setText(getString(R.string.account_country_china_and_code));

            userConfigEntity.setCountryCode(getString(R.string.account_country_chinacode));
            userConfigEntity.setCountryName(getString(R.string.account_country_china));
        } else {
            tvCountry.setTag(userConfigEntity.getCountryCode());
            tvCountry.setText(userConfigEntity.getCountryName() + userConfigEntity.getCountryCode());
        }
    }

    /**
     * When the phone text becomes empty, mobileChangeListener also empties the password field.
     */
    @OnClick(R.id.fragment_account_login_home_img_mobile_delete)
    public void clickMobileDel() {
        edtMobile.setText("");
        edtMobile.requestFocus();
    }

    @OnClick(R.id.fragment_account_login_home_img_pwd_delete)
    public void clickPasswordDel() {
        edtPwd.setText("");
        edtPwd.requestFocus();
    }

    @OnClick(R.id.fragment_account_login_home_tv_code_login)
    public void clickRegister() {
        MainActivity.navToMainActivity(getActivity());
        getActivity().finish();
    }

    @OnClick(R.id.fragment_account_login_home_btn_login)
    public void clickLogin() {
        // Only the phone is checked for emptiness. An empty password is sent as an empty string.
        if (checkPhoneValid()) {
            showProgress(getString(R.string.dialog_logining));

            ProgramCheckUtils.getPhoneInfo(getActivity());
            // The saved phone and password copied here are replaced just below by the form values,
            // so only the device fields from the entity reach the request.
            mLoginPostBean.DeviceID = userConfigEntity.getGuide();
            mLoginPostBean.DeviceName = userConfigEntity.getDeviceName();
            mLoginPostBean.DeviceType = userConfigEntity.getDeviceType();
            mLoginPostBean.ClientVersion = userConfigEntity.getClientVersion();
            mLoginPostBean.Language = userConfigEntity.getLanguage();
            mLoginPostBean.MobilePhone = userConfigEntity.getMobilePhone();
            mLoginPostBean.Password = userConfigEntity.getPassword();


            mLoginPostBean.MobilePhone = edtMobile.getText().toString().trim();
            if (!TextUtils.isEmpty(edtPwd.getText().toString().trim())) {
                // A non-empty trimmed password is sent through MD5Util.MD5Encode with UTF-8.
                mLoginPostBean.Password = MD5Util.MD5Encode(edtPwd.getText().toString().trim(), "UTF-8");
            } else {
                mLoginPostBean.Password = "";
            }

            mLoginPostBean.SessionKey = "";

            // Each request gets a fresh timestamp tag, so the subscriber can ignore responses to
            // earlier requests. A newer login replaces the tag, so only the latest response hides
            // the progress dialog.
            eventTag = DateFormatUtils.getSysTimeStamp();
            mLoginPostBean.eventTag = eventTag;

            NetAccountLoginControl.POST_USER_LOGIN(mLoginPostBean);
        }
    }

    /**
     * Tag of the last login request, matched against the response.
     */
    private long eventTag;

    /**
     * Runs on the main thread, so views can be touched directly. Code 0 with a non-null Result
     * counts as success. Any other code, or a null Result, shows response.Msg in a toast and keeps
     * the user on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netRequestLoginReslut(AccountLoginUser.Response response) {
        LogUtils.I("Sinya", "登陆返回:\n" + GsonUtils.getFillInstance().toJson(response));
        if (response == null || response.eventTag != eventTag) {
            return;
        }
        dissmssProgress();
        if (response.Code == 0 && response.Result != null) {

            // On success the shared entity stores the result, the auto-login flag and the trimmed
            // typed password before saveLastUserInfo runs.
            UserConfigEntity.getInstance().saveLoginSucceedInfo(response.Result);
            UserConfigEntity.getInstance().setAudoLogin(true);
            UserConfigEntity.getInstance().setPassword(edtPwd.getText().toString().trim());

            //保存登录成功的用户信息
            ProgramSaveInfoUtils.saveLastUserInfo();
            LogUtils.I("roy", "登录界面，保存数据：" + UserConfigEntity.getInstance());

            MainActivity.navToMainActivity(getActivity());
            getActivity().finish();
        } else {
            ToastUtils.showToast(getActivity(), response.Msg);
        }
    }


    private void initInputListener() {
        // On each touch of either input, waits 500 ms and then scrolls to the content height minus
        // the visible height, clamped at 0. For example, 1200 px of content in an 800 px view
        // scrolls to 400. Returning false lets the EditText still handle the touch itself.
        View.OnTouchListener listener = new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //键盘弹出
                        int end = llRoot.getMeasuredHeight() - scrollView.getHeight();
                        if (end < 0) end = 0;
                        scrollView.scrollTo(0, end);
                    }
                }, 500);

                return false;
            }
        };
        edtMobile.setOnTouchListener(listener);
        edtPwd.setOnTouchListener(listener);

        edtMobile.addTextChangedListener(mobileChangeListener);
        edtPwd.addTextChangedListener(pwdChangeListener);
    }


    /**
     * Any phone edit blanks the request's phone and password. Emptying the phone also empties the
     * password field, which in turn fires pwdChangeListener.
     */
    TextWatcher mobileChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mLoginPostBean.MobilePhone = "";
            mLoginPostBean.Password = "";
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString().trim())) {
                edtPwd.setText("");
            }
            setDeleteImgVisible(imgMobleDelete, s.toString().trim());
        }
    };

    /**
     * Any password edit blanks the request's password and updates the password delete icon.
     */
    TextWatcher pwdChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mLoginPostBean.Password = "";
        }

        @Override
        public void afterTextChanged(Editable s) {
            setDeleteImgVisible(imgPwdDelete, s.toString().trim());
        }
    };


    private boolean checkPhoneValid() {
        boolean result = false;
        if (TextUtils.isEmpty(edtMobile.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), getString(R.string.toast_mobile_input_null_error));
            return result;
        }
        result = true;
        return result;
    }

    /**
     * Passes the same password text as both arguments. An empty returned message counts as valid;
     * any other message is shown as a toast.
     */
    private boolean checkPwdValid() {
        boolean result = false;
        String message = JudgeUtils.comparePwdValid(edtPwd.getText().toString(), edtPwd.getText().toString());
        if ("".equals(message)) {
            result = true;
        } else {
            ToastUtils.showToast(getActivity(), message);
        }
        return result;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one hides the icon with GONE; any
     * other text shows it.
     */
    private void setDeleteImgVisible(ImageView img, String msg) {
        if (!TextUtils.isEmpty(msg) && msg.length() > 0) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
    }


}
