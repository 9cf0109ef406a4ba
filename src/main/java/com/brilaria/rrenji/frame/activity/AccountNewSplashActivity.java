package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetAccountControl;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.module.internet.account.AccountNewLoginNew;
import com.brilaria.rrenji.toolsbox.baseutils.DateFormatUtils;
import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;
import com.brilaria.rrenji.toolsbox.programutls.ProgramCheckUtils;
import com.brilaria.rrenji.toolsbox.programutls.ProgramSaveInfoUtils;
import com.brilaria.rrenji.toolsbox.threadutils.ThreadPoolUtils;
import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountNewSplashActivity extends BaseActivity implements BasePermissionActivity.OnPermissionListener{

    /**
     * 当前动态申请权限
     */
    private int curPermission;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {
        isSetstatus = false;
        return R.layout.account_splash;
    }

    @Override
    protected void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {

        setOnPermissionListener(this);

        curPermission = 0;
    }

    @Override
    protected void getIntentData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        //动态申请权限
        //启动页只需要短暂配置，如果没有权限后可以开启配置
        checkPermission(false, 0);
    }

    @Override
    public void onHavePermission() {
        switch (curPermission) {
            case 0:
                LogUtils.I("Sinya", "申请获取手机设备权限成功");
                //申请存储权限
                curPermission = 4;
                checkPermission(false, curPermission);
                break;
            case 4:
                LogUtils.I("Sinya","申请获取手机SD卡权限成功");

                //所有权限都获取到之后的操作方法

                countDownTimer.start();

                break;
        }
    }

    @Override
    public void onRefusePermission() {
    }

    @Override
    public void onShowPermissionRationale() {
    }

    /**
     * Perform any final cleanup before an activity is destroyed.  This can
     * happen either because the activity is finishing (someone called
     * {@link #finish} on it, or because the system is temporarily destroying
     * this instance of the activity to save space.  You can distinguish
     * between these two scenarios with the {@link #isFinishing} method.
     * <p>
     * <p><em>Note: do not count on this method being called as a place for
     * saving data! For example, if an activity is editing data in a content
     * provider, those edits should be committed in either {@link #onPause} or
     * {@link #onSaveInstanceState}, not here.</em> This method is usually implemented to
     * free resources like threads that are associated with an activity, so
     * that a destroyed activity does not leave such things around while the
     * rest of its application is still running.  There are situations where
     * the system will simply kill the activity's hosting process without
     * calling this method (or any others) in it, so it should not be used to
     * do things that are intended to remain around after the process goes
     * away.
     * <p>
     * <p><em>Derived classes must call through to the super class's
     * implementation of this method.  If they do not, an exception will be
     * thrown.</em></p>
     *
     * @see #onPause
     * @see #onStop
     * @see #finish
     * @see #isFinishing
     */
    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    // 倒计时1秒，一次1秒
    private CountDownTimer countDownTimer = new CountDownTimer(1000, 1000) {
        public void onTick(long millisUntilFinished) {

        }

        public void onFinish() {
            welcomeOrLogin();
        }
    };

    /**
     * 启动页欢迎页和登录的跳转
     */
    private void welcomeOrLogin() {
        SharedPreferences sharePreferences = getActivity().getSharedPreferences("100_mubiao",0);
        boolean isWelcome = sharePreferences.getBoolean("key_welcome", false);
        if (isWelcome) {
            netLoginOrLoginPage();
        } else {
            AccountNewWelcomeActivity.navToWelcomeActivity(context);
            finish();
        }
    }


    private void netLoginOrLoginPage() {
        UserConfigEntity userConfigEntity = ProgramSaveInfoUtils.getLastUserInfo();
        LogUtils.I("roy","上次用户信息："+userConfigEntity.getMobilePhone());
        ThreadPoolUtils.getSingleton().getSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(UserConfigEntity.getInstance().getMobilePhone())
                        || TextUtils.isEmpty(UserConfigEntity.getInstance().getPassword())
                        || TextUtils.isEmpty(UserConfigEntity.getInstance().getSessionKey())
                        || !UserConfigEntity.getInstance().isAudoLogin()) {
                    //不存在手机号，密码，或者标识符，或者非自动登录，直接进入主页
                    LogUtils.I("roy","没有账户信息，或者 获取信息出错 或者 非自动登录 进入登录界面");
                    MainActivity.navToMainActivity(context);
                    finish();
                } else {
                    LogUtils.I("roy","存在用户信息");
                    requestLogin();
                }
            }
        });
    }

    private long eventTag;

    /**
     * 传送的正式的登录对象
     * 需要清空
     */
    private AccountNewLoginNew.Request mLoginPostBean;

    /**
     * 发送请求登录事件
     * 保存自动登录成功的信息{@link UserConfigEntity}到本地xml
     */
    private void requestLogin() {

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

        eventTag = DateFormatUtils.getSysTimeStamp();

        //请求短链接网络登录
        NetAccountControl.POST_ACCOUNT_LOGIN(mLoginPostBean, eventTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultLogin(AccountNewLoginNew.Response result) {
        DialogUtils.get().closeLoadDialog();
        if (result.Code == 0
                && result.eventTag == eventTag
                && result != null
                && result.result != null){
            //登录时间戳合法
            if (result.result.sessionKey == null || "".equals(result.result.sessionKey)) {
                //数据合法，内容合法，登录失败，进入主页
                UserConfigEntity.getInstance().setAudoLogin(false);
                ProgramSaveInfoUtils.saveLastUserInfo();

                MainActivity.navToMainActivity(context);
                finish();
            } else {
                //数据合法，内容合法，登录成功
                UserConfigEntity userConfigEntity = UserConfigEntity.getInstance();
                userConfigEntity.setMobilePhone(mLoginPostBean.mobilePhone);
                userConfigEntity.setPassword(mLoginPostBean.password);
                //保存交授权登录成功的信息
                UserConfigEntity.getInstance().saveLoginSucceedInfo(result.result);
                //保存自动登录标识符
                UserConfigEntity.getInstance().setAudoLogin(true);
                //保存以上内容到本地
                ProgramSaveInfoUtils.saveLastUserInfo();

                LogUtils.I("roy","自动登录--保存数据："+UserConfigEntity.getInstance().getMobilePhone());

                //数据合法，内容合法，登录成功，保存信息，进入主页
                MainActivity.navToMainActivity(getActivity());
                getActivity().finish();
            }
        } else  {
            //登录失败
            UserConfigEntity.getInstance().setAudoLogin(false);
            ProgramSaveInfoUtils.saveLastUserInfo();

            MainActivity.navToMainActivity(context);
            finish();
        }
    }
}
