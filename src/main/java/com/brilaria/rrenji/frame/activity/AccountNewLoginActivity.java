/*
 * Login screen: it checks the phone field and sends a login request tagged with a timestamp. The
 * EventBus reply is then checked, credentials and session data are stored in UserConfigEntity, and
 * the app logs into the Alibaba Baichuan IM service using the device's Android ID. Window setup
 * posts a Baichuan request carrying that same device ID. IM success finishes the activity and
 * posts MineDateEvent(1). Both failure branches of the login reply post MineDateEvent(0) and
 * disable auto login.
 */
package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetAccountControl;
import com.brilaria.rrenji.control.NetDataControl;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.module.event.MineDateEvent;
import com.brilaria.rrenji.module.internet.account.AccountNewLoginNew;
import com.brilaria.rrenji.module.internet.data.DataBaiChuan;
import com.brilaria.rrenji.toolsbox.baseutils.DateFormatUtils;
import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;
import com.brilaria.rrenji.toolsbox.programutls.ProgramCheckUtils;
import com.brilaria.rrenji.toolsbox.programutls.ProgramSaveInfoUtils;
import com.brilaria.rrenji.toolsbox.systemutils.AndroidUtils;
import com.brilaria.rrenji.toolsbox.systemutils.StatusUtils;
import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;
import com.brilaria.rrenji.toolsbox.viewutils.ToastUtils;
import com.brilaria.rrenji.zother.im.initlogin.LoginIM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountNewLoginActivity extends BaseActivity {

    @Bind(R.id.renrenji_phone)
    EditText renrenji_phone;//手机号码
    @Bind(R.id.renrenji_pw)
    EditText renrenji_pw;//密码
    @Bind(R.id.renrenji_yanjing)
    ImageView renrenji_yanjing;//切换眼睛显示明文密码

    /**
     * True while the password is masked; the eye toggle flips it after switching the
     * transformation.
     */
    private Boolean showPassword = true;

    /**
     * 登录（传递标识）
     */
    public static void navToLoginActivity(Context context, boolean isNeedSaveLastLoginInfo) {
        Intent mainIntent = new Intent(context, AccountNewLoginActivity.class);
        context.startActivity(mainIntent);
    }

    public static void navToLoginActivity(Context context) {
        Intent mainIntent = new Intent(context, AccountNewLoginActivity.class);
        context.startActivity(mainIntent);
    }

    @Override
    protected void getIntentData() { }

    @Override
    protected Activity getActivity() {
        return this;
    }

    boolean flag = false;

    @Override
    protected void initWindow() {
        // Sends the device's Android ID with the IM password, the same ID later used as the IM
        // account in resultLogin.
        DataBaiChuan.Request request = new DataBaiChuan.Request();
        request.deviceId = AndroidUtils.getAndroidID(getActivity());
        request.pwd = "YOUR_IM_PASSWORD";
        NetDataControl.POST_BAICHUAN(request);
        isSetstatus = false;
    }

    @Override
    protected int getLayout() {
        return R.layout.account_login_new;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initUI(Bundle savedInstanceState) {
        StatusUtils.set(this, 0);
    }

    @Override
    protected void reset() {
        super.reset();
    }


    /**
     * 登录
     */
    @OnClick(R.id.renrenji_login)
    public void renrenji_login() {
        requestLogin();
    }

    /**
     * 注册
     */
    @OnClick(R.id.renrenji_register)
    public void renrenji_register() {
        AccountNewRegisterActivity.navToLoginActivity(getActivity(), true);
    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.renrenji_froget_pw)
    public void renrenji_froget_pw() {
        AccountNewRegisterActivity.navToLoginActivity(getActivity(), false);
    }

    /**
     * 关闭登录页
     */
    @OnClick(R.id.renrenji_login_shut_white)
    public void renrenji_login_shut_white() {
        getActivity().finish();
    }

    /**
     * 切换登录密码的可见与不可见状态
     */
    @OnClick(R.id.renrenji_yanjing)
    public void renrenji_yanjing() {
        // Each branch swaps the icon and transformation, then moves the cursor to the end, because
        // changing the transformation method resets the selection.
        if (showPassword) {
            renrenji_yanjing.setImageDrawable(getResources().getDrawable(R.mipmap.order_kaiyan));
            renrenji_pw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            renrenji_pw.setSelection(renrenji_pw.getText().toString().length());
            showPassword = !showPassword;
        } else {
            renrenji_yanjing.setImageDrawable(getResources().getDrawable(R.mipmap.order_biyan));
            renrenji_pw.setTransformationMethod(PasswordTransformationMethod.getInstance());
            renrenji_pw.setSelection(renrenji_pw.getText().toString().length());
            showPassword = !showPassword;
        }
    }

    /**
     * 请求登录接口
     */
    private AccountNewLoginNew.Request mLoginPostBean;

    private void requestLogin() {
        //1.检验手机号是否已输入
        if (!checkPhoneValid()) {
            return;
        }
        // The progress dialog opened here is closed in resultLogin when the reply arrives.
        showProgress(getString(R.string.dialog_logining));
        ProgramCheckUtils.getPhoneInfo(getActivity());//初始化登录变量相关以及存储
        mLoginPostBean = new AccountNewLoginNew.Request();
        // Sent empty because no session exists before login; the server's key comes back in
        // result.result.sessionKey.
        mLoginPostBean.sessionKey = "";
        mLoginPostBean.mobilePhone = renrenji_phone.getText().toString().trim();
        // The password is trimmed, so leading or trailing spaces are neither sent nor saved on
        // success.
        mLoginPostBean.password = renrenji_pw.getText().toString().trim();
        mLoginPostBean.deviceId = AndroidUtils.getAndroidID(this);
        mLoginPostBean.clientVersion = "1.0";
        mLoginPostBean.deviceType = 1;
        mLoginPostBean.deviceName = "test";
        mLoginPostBean.language = 1;
        mLoginPostBean.lastModifyTime = 0;
        // A fresh timestamp tags this request; it is kept in a field and sent along so the reply
        // can carry the same tag.
        eventTag = DateFormatUtils.getSysTimeStamp();
        NetAccountControl.POST_ACCOUNT_LOGIN(mLoginPostBean, eventTag);
    }

    //登录成功后逻辑操作
    private long eventTag;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultLogin(AccountNewLoginNew.Response result) {
        DialogUtils.get().closeLoadDialog();
        // A reply counts as success only with Code 0 and a result object; a non-empty sessionKey
        // is then also required, otherwise the same failure event as the else branch is posted.
        if (result.Code == 0 && result != null && result.result != null) {
            if (result.result.sessionKey == null || "".equals(result.result.sessionKey)) {//未返回sessionKey视为登录失败
                EventBus.getDefault().post(new MineDateEvent(0));
                UserConfigEntity.getInstance().setAudoLogin(false);
                LogUtils.I("login", "登录失败");
                return;
            }
            // Phone and password are taken from the sent request, not the reply, and
            // saveLoginSucceedInfo then applies the reply's data after these setters.
            UserConfigEntity userConfigEntity = UserConfigEntity.getInstance();
            userConfigEntity.setMobilePhone(mLoginPostBean.mobilePhone);
            userConfigEntity.setPassword(mLoginPostBean.password);
            userConfigEntity.setSessionKey(mLoginPostBean.sessionKey);
            UserConfigEntity.getInstance().saveLoginSucceedInfo(result.result);
            // Auto login is switched on before the IM login and switched off again if that login
            // reports an error.
            UserConfigEntity.getInstance().setAudoLogin(true);
            LogUtils.I("login", "点击登录 --保存数据：" + UserConfigEntity.getInstance());
            String test = AndroidUtils.getAndroidID(getActivity());
            //----阿里百川的登录————
            LoginIM.onCreate(test, "YOUR_IM_PASSWORD", "YOUR_APP_KEY", new IWxCallback() {
                @Override
                public void onSuccess(Object... arg0) {
                    UserConfigEntity.getInstance().setAudoLogin(true);
                    ProgramSaveInfoUtils.saveLastUserInfo();
                    EventBus.getDefault().post(new MineDateEvent(1));
                    // The screen closes only after the IM login succeeds, once the last user info
                    // is saved and MineDateEvent(1) is posted.
                    getActivity().finish();
                }

                @Override
                public void onProgress(int arg0) {

                }

                @Override
                public void onError(int code, String message) {
                    // Error code 1 produces no toast; any other code shows the service's message.
                    if (code != 1) {
                        IMNotificationUtils.getInstance().showToast(getActivity(), message);
                    }
                    UserConfigEntity.getInstance().setAudoLogin(false);
                }
            });
        } else {
            EventBus.getDefault().post(new MineDateEvent(0));
            UserConfigEntity.getInstance().setAudoLogin(false);
            LogUtils.I("login", "登录失败");
        }
    }

    private boolean checkPhoneValid() {
        boolean isRight = false;
        // Only emptiness after trimming is checked, not format or length, so "123" passes.
        if (TextUtils.isEmpty(renrenji_phone.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), getString(R.string.toast_mobile_input_null_error));//请输入手机号码
        } else {
            isRight = true;
        }
        return isRight;
    }
}
