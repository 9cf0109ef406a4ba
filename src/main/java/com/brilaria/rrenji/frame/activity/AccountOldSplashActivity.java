/*
 * Runs the startup gate. Each time the screen resumes it asks for the device permission, then the
 * SD-card one, and once both are granted it routes to the welcome page, the login page or an
 * automatic login. The step reached is kept in curPermission, which onHavePermission reads to
 * choose the next check. Auto-login reads saved credentials from the UserConfigEntity singleton on
 * a single background thread and posts a login request through NetAccountControl. The reply comes
 * back to resultLogin over EventBus, which opens MainActivity on success and the login page
 * otherwise.
 */
package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetAccountControl;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.module.internet.account.AccountNewLoginNew;
import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;
import com.brilaria.rrenji.toolsbox.programutls.ProgramCheckUtils;
import com.brilaria.rrenji.toolsbox.programutls.ProgramSaveInfoUtils;
import com.brilaria.rrenji.toolsbox.threadutils.ThreadPoolUtils;
import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class AccountOldSplashActivity extends BaseActivity implements BasePermissionActivity.OnPermissionListener {
    /**
     * Current permission step: 0 while the device permission is checked, 4 once it is granted and
     * the SD-card permission is being checked.
     */
    private int curPermission;


    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.account_splash;
    }

    @Override
    protected void getIntentData() {

    }

    @Override
    protected void initUI(Bundle mBundle) {
        setOnPermissionListener(this);
        // Reset here and again in onResume, so every resume restarts the chain from step 0.
        curPermission = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到前台都从设备权限开始检查
        curPermission = 0;
        checkPermission(false, 0);
    }

    @Override
    public void onHavePermission() {
        // Steps chain: a grant at 0 requests step 4, a grant at 4 moves on to routing, and any
        // other value is ignored.
        switch (curPermission) {
            case 0:
                LogUtils.I("Sinya", "申请获取手机设备权限成功");
                curPermission = 4;
                checkPermission(false, curPermission);
                break;
            case 4:
                LogUtils.I("Sinya", "申请获取手机SD卡权限成功");
                welcomeOrLogin();
                break;
        }
    }

    @Override
    public void onRefusePermission() {

    }

    @Override
    public void onShowPermissionRationale() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void welcomeOrLogin() {
        // welcome == true 欢迎页 已经启动使用
        // false 欢迎页没有点过开启，进入欢迎页
        boolean isWelcome = getActivity().getSharedPreferences("100_mubiao", MODE_PRIVATE).getBoolean("key_welcome", false);
        // key_welcome defaults to false, so on a first run with nothing stored the welcome page
        // opens and this screen finishes.
        if (isWelcome) {
            netLoginOrLoginPage();
        } else {
            AccountNewWelcomeActivity.navToWelcomeActivity(context);
            finish();
        }
    }

    private void netLoginOrLoginPage() {
        // 获取上次登录用户信息
        UserConfigEntity mbean = ProgramSaveInfoUtils.getLastUserInfo();
        // mbean is only logged; the check below reads the UserConfigEntity singleton directly.
        LogUtils.I("roy", "自动登录，上次用户信息：" + mbean.toString());
        // The credential check, and the login request or navigation it leads to, run on the
        // single-thread executor, not on the main thread.
        ThreadPoolUtils.getSingleton().getSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // 校验用户数据
                // 1、手机号、密码、sessionKey 不为空  2、自动登录 == true
                if (!TextUtils.isEmpty(UserConfigEntity.getInstance().getMobilePhone())
                        && !TextUtils.isEmpty(UserConfigEntity.getInstance().getPassword())
                        && !TextUtils.isEmpty(UserConfigEntity.getInstance().getSessionKey())
                        && UserConfigEntity.getInstance().isAudoLogin()) {
                    // 自动登录
                    LogUtils.I("roy", "自动登录");
                    // Reached only when all four hold: phone, password and sessionKey are
                    // non-empty and auto-login is set.
                    requestLogin();
                } else {
                    // Any one failing, e.g. a stored phone and password with an empty sessionKey,
                    // sends the user to the login page.
                    LogUtils.I("roy", "没有账户信息，或者 获取信息出错 或者 非自动登录 进入登录界面");
                    // 进入登录界面
                    AccountNewLoginActivity.navToLoginActivity(context, false);
                    finish();
                }
            }
        });
    }

    // 登陆参数
    private AccountNewLoginNew.Request mLoginPostBean;
    // eventbus 事件标识
    private long eventTag;

    /**
     * Builds the request from the singleton's phone, password and sessionKey plus fixed device
     * fields, then posts it tagged with eventTag so resultLogin can match the reply.
     */
    private void requestLogin() {
        // 校验手机信息
        ProgramCheckUtils.getPhoneInfo(getActivity());
        mLoginPostBean = new AccountNewLoginNew.Request();
        mLoginPostBean.mobilePhone = UserConfigEntity.getInstance().getMobilePhone();
        mLoginPostBean.password = UserConfigEntity.getInstance().getPassword();

        mLoginPostBean.sessionKey = UserConfigEntity.getInstance().getSessionKey();
        mLoginPostBean.deviceId = "test";
        mLoginPostBean.clientVersion = "1.0";
        mLoginPostBean.deviceType = 1;
        mLoginPostBean.deviceName = "test";
        mLoginPostBean.language = 1;
        mLoginPostBean.lastModifyTime = 0;
        // The outcome is not read here; success or failure arrives later as an
        // AccountNewLoginNew.Response event.
        NetAccountControl.POST_ACCOUNT_LOGIN(mLoginPostBean, eventTag);
    }

    /**
     * EventBus delivers this on the main thread. It acts only on a reply with Code 0 whose
     * eventTag equals the one sent, and every other reply leads to the login page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultLogin(AccountNewLoginNew.Response result) {
        // The loading dialog is closed first, on every path.
        DialogUtils.get().closeLoadDialog();
        if (result.Code == 0 && result.eventTag == eventTag) {
            if (result != null && result.result != null) {
                // A null or empty sessionKey counts as a failed login, e.g. Code 0 with sessionKey
                // "" goes to the login page.
                if (result.result.sessionKey != null && !"".equals(result.result.sessionKey)) {
                    //保存用户信息
                    UserConfigEntity mUserConfig = UserConfigEntity.getInstance();
                    // 手机号码
                    mUserConfig.setMobilePhone(mLoginPostBean.mobilePhone);
                    // Phone and password are taken from the request that was sent, not from the
                    // reply.
                    mUserConfig.setPassword(mLoginPostBean.password);
                    // 保存用户信息
                    UserConfigEntity.getInstance().saveLoginSucceedInfo(result.result);
                    // 自动登录 = true
                    UserConfigEntity.getInstance().setAudoLogin(true);
                    // 保存本次登录用户信息
                    ProgramSaveInfoUtils.saveLastUserInfo();
                    // The reply's data and the auto-login flag are set before saveLastUserInfo, so
                    // the stored record carries both.
                    LogUtils.I("roy", "自动登录--保存数据：" + UserConfigEntity.getInstance());

                    // 进入首页
                    MainActivity.navToMainActivity(getActivity());
                    // Finishing after starting MainActivity removes this splash screen from the
                    // back stack.
                    getActivity().finish();
                } else {
                    //进入登录界面
                    AccountNewLoginActivity.navToLoginActivity(context, false);
                    finish();
                }
            } else {
                //进入登录界面
                AccountNewLoginActivity.navToLoginActivity(context, false);
                finish();
            }
        } else {
            //进入登录界面
            AccountNewLoginActivity.navToLoginActivity(context, false);
            finish();
        }
    }

}
