/*
 * Settings screen: initUI sets the title and calls initView, which routes item taps through one
 * shared listener, shows the version on the feedback row, and shows the logout button only while
 * the stored auto-login flag is set. Tapping logout runs requestLogOut; with no session key it
 * posts MineDateEvent(0) and finishes at once, otherwise it shows a loading dialog, sends the
 * logout request, logs out of IM, clears auto-login and saves the config. The server reply reaches
 * resultLogOut on the main thread, which closes the dialog, posts MineDateEvent(0) and finishes
 * whatever the code.
 */
package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetAccountControl;
import com.brilaria.rrenji.frame.widget.CommonItemView;
import com.brilaria.rrenji.frame.widget.CommonTitleView;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.module.event.MineDateEvent;
import com.brilaria.rrenji.module.internet.account.AccountNewLoginOutNew;
import com.brilaria.rrenji.presenter.SkipPresenter;
import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;
import com.brilaria.rrenji.toolsbox.programutls.ProgramSaveInfoUtils;
import com.brilaria.rrenji.toolsbox.systemutils.AndroidUtils;
import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;
import com.brilaria.rrenji.zother.im.initlogin.LoginIM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户设置界面
 */
public class UserSettingActvity extends BaseActivity {

    @Bind(R.id.fragment_setting_title)
    CommonTitleView tvTitle; //标题


    // 消息通知
    @Bind(R.id.fragment_setting_message_notification)
    CommonItemView messageNotification;

    // 隐私 设置
    @Bind(R.id.fragment_setting_privacy)
    CommonItemView privacy;

    // 通用 设置
    @Bind(R.id.fragment_setting_common)
    CommonItemView common;

    // 关于人人集
    @Bind(R.id.fragment_setting_about)
    CommonItemView about;

    // 意见反馈
    @Bind(R.id.fragment_setting_back)
    CommonItemView fragment_setting_back;

    // 退出登录
    @Bind(R.id.fragment_setting_exit_login)
    TextView fragment_setting_exit_login;

    /**
     * 跳转该页面
     *
     * @param activity
     */
    public static void navToSettingActvity(Context activity) {
        // No extras are put on the intent, which matches the empty getIntentData.
        Intent intent = new Intent(activity, UserSettingActvity.class);
        activity.startActivity(intent);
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
        return R.layout.user_setting;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        // initView must run after the bound fields are set, since it calls methods on each of
        // them.
        tvTitle.setTitleStr("设置");
        initView();
    }

    @Override
    protected void reset() {
        super.reset();
    }

    /**
     * 初始化View
     */
    private void initView() {
        messageNotification.setOnItemClickListener(clickListener);
        privacy.setOnItemClickListener(clickListener);
        common.setOnItemClickListener(clickListener);
        about.setOnItemClickListener(clickListener);
        fragment_setting_back.setOnItemClickListener(clickListener);
        // With a version name of 1.2.0 the row reads "版本号 V1.2.0".
        fragment_setting_back.setLeftTextString("版本号 V"+AndroidUtils.getVersionName(this));


        //查询数据
        ProgramSaveInfoUtils.getLastUserInfo();
        // When the flag is false the exit button is GONE, so it takes no space and cannot be
        // tapped.
        boolean fag = UserConfigEntity.getInstance().isAudoLogin();
        if (fag) {
            fragment_setting_exit_login.setVisibility(View.VISIBLE);
        } else {
            fragment_setting_exit_login.setVisibility(View.GONE);
        }

    }

    /**
     * 点击CommonItemView子选项
     */
    CommonItemView.OnItemClickListener clickListener = new CommonItemView.OnItemClickListener() {
        @Override
        public void clickItem(int id) {
            // Ids not listed here, such as privacy and common, fall through and do nothing.
            switch (id) {
                case R.id.fragment_setting_message_notification://消息通知
                    // This item only shows a toast; nothing else changes.
                    showShortToast("已清除！");
                    break;
                case R.id.fragment_setting_about://关于
                    String ss="https://m.zjurl.cn/item/6307397366374728193/?iid=12388102270&app=news_article&tt_from=copy_link&utm_source=copy_link&utm_medium=toutiao_ios&utm_campaign=client_share";
                    // Opens a fixed page in the in-app web view.
                    SkipPresenter.geToWebViewActivity(getActivity(), ss);
                    break;
                case R.id.fragment_setting_back://意见反馈
                    UserFeedBackActivity.navToMainActivity(getActivity());
                    break;
            }
        }
    };


    /**
     * 点击事件
     */
    @OnClick({R.id.fragment_setting_accout_safe})
    public void clickAccoutSafe() {
    }

    /**
     * 退出登录
     */
    @OnClick({R.id.fragment_setting_exit_login})
    public void exitLogin() {
        requestLogOut();
    }

    /**
     * 退出登录
     * {@link NetAccountControl#GET_ACCOUNT_LOGOUT(String)}
     */
    private void requestLogOut() {
        // The empty check runs first; for a null key "".equals(null) is false, so the null test
        // catches it and both cases take the local path.
        if ("".equals(UserConfigEntity.getInstance().getSessionKey()) || UserConfigEntity.getInstance().getSessionKey() == null) {
            // Without a session there is no server request, so the screen only tells listeners to
            // refresh their user state and closes.
            EventBus.getDefault().post(new MineDateEvent(0));
            getActivity().finish();
        } else {
            // This dialog stays up until resultLogOut closes it.
            DialogUtils.get().showLoadDialog(this, getString(R.string.dialog_loginouting));
            // The request is only sent here; the IM logout and the local flag change below run at
            // once, without waiting for the server reply.
            NetAccountControl.GET_ACCOUNT_LOGOUT(UserConfigEntity.getInstance().getSessionKey());
            //退出客服聊天的登录
            LoginIM.logout(new IWxCallback() {
                @Override
                public void onSuccess(Object... arg0) {
                    LogUtils.I("SAP", "IM退出登录");
                }

                @Override
                public void onProgress(int arg0) {
                }

                @Override
                public void onError(int code, String message) {
                    LogUtils.I("SAP", "IM退出登录失败：" + message);
                }
            });
            //退出将状态设置成false，然后保存到本地
            UserConfigEntity.getInstance().setAudoLogin(false);
            // Saving the false flag means the next initView hides the exit button.
            ProgramSaveInfoUtils.saveLastUserInfo();
            LogUtils.I("tester", "退出应用，保存数据：" + UserConfigEntity.getInstance());
        }
    }

    /**
     * 退出登录回调
     *
     * @param response response
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultLogOut(AccountNewLoginOutNew.Response response) {
        // The code only changes what is logged; both branches go on to close the dialog and
        // finish.
        if (response.Code == 0) {
            LogUtils.I("SAP", "退出登陆，回到登陆首页");

        } else {
            LogUtils.I("SAP", "退出失败，回到登陆首页");
        }
        DialogUtils.get().closeLoadDialog();
        //更新个人信息的状态
        EventBus.getDefault().post(new MineDateEvent(0));
        getActivity().finish();
    }


}
