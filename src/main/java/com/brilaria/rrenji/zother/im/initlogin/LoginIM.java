/*
 * Logs a user into the IM SDK and logs out, passing each SDK callback on to the caller's
 * IWxCallback. onCreate keeps the credentials in static fields and sets up the IM kit, the profile
 * callback and notifications, in that order, before it logs in. A connection listener is attached
 * only after a successful login. The listener reacts to a forced disconnect by showing a toast and
 * posting a ForceExitEvent on EventBus.
 */
package com.brilaria.rrenji.zother.im.initlogin;

import android.widget.Toast;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.util.YWLog;
import com.alibaba.mobileim.login.IYWConnectionListener;
import com.brilaria.rrenji.module.event.ForceExitEvent;
import com.brilaria.rrenji.zother.im.DemoApplication;
import com.brilaria.rrenji.zother.im.init.LoginSampleHelper;
import com.brilaria.rrenji.zother.im.init.NotificationInitSampleHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Function:登录用户
 *
 */
public class LoginIM {

    private static LoginSampleHelper loginHelper;
    /**
     * These credentials come from the last onCreate call and stay set after logout.
     */
    private static String userIdView;
    private static String passwordView;
    private static String appKeyView;
    private static IYWConnectionListener mConnectionListener;

    /**
     * 初始化进行阿里云 IM
     */
    public static void onCreate(String name, String mima, String type, final IWxCallback iWxCallback) {
        loginHelper = LoginSampleHelper.getInstance();
        userIdView = name;
        passwordView = mima;
        // The type argument is used as the app key, both for initIMKit and for login_Sample.
        appKeyView = type;
        //初始化IM
        LoginSampleHelper.getInstance().initIMKit(userIdView, appKeyView);
        //设置自定义用户信息查询回调接口(非必需设置) 昵称、头像
        UserProfileSampleHelper.initProfileCallback();
        //初始化消息推送接口 (非必需设置)
        NotificationInitSampleHelper.init();
        //调用登录操作
        loginHelper.login_Sample(userIdView, passwordView, appKeyView, new IWxCallback() {
            @Override
            public void onSuccess(Object... arg0) {
                //设置连接状态监听
                addConnectionListener();
                // The listener is registered before the caller hears of success, so disconnects
                // are already watched when the caller reacts.
                iWxCallback.onSuccess(arg0);
            }

            @Override
            public void onProgress(int arg0) {
                iWxCallback.onProgress(arg0);
            }

            @Override
            public void onError(int arg0, String arg1) {
                iWxCallback.onError(arg0,arg1);
            }
        });

    }
    /**
     * 设置连接状态监听
     */
    private static void addConnectionListener() {

        //用于连接状态监听
        mConnectionListener = new IYWConnectionListener() {
            @Override
            public void onDisconnect(int code, String info) {
                // Only code -3, logged as being kicked offline, is handled; other disconnect codes
                // and the reconnect events do nothing.
                if (code == -3) {
                    Toast.makeText(DemoApplication.getContext(), "被踢下线", Toast.LENGTH_LONG).show();
                    YWLog.i("LoginSampleHelper", "被踢下线");
                    // ForceExitEvent(0) goes to the default EventBus, so any registered subscriber
                    // can end the session.
                    EventBus.getDefault().post(new ForceExitEvent(0));
                }
            }

            @Override
            public void onReConnecting() {

            }

            @Override
            public void onReConnected() {

            }

        };

        //连接状态监听请在ImKit初始化后，即调用过getInstance(im)方法后添加。
        YWIMKit mIMKit = LoginSampleHelper.getInstance().getIMKit();
        //设置连接状态监听
        if(mIMKit != null){
            // If the kit is null, no listener is registered and forced disconnects are not
            // reported.
            mIMKit.getIMCore().addConnectionListener(mConnectionListener);
        }

    }

    /**
     * 退出登录
     */
    public static void logout(final IWxCallback iWxCallback) {
        YWIMKit mIMKit = LoginSampleHelper.getInstance().getIMKit();
        // Without an initialized kit, the caller gets onError(0, "") right away and no logout is
        // attempted.
        if (mIMKit == null) {
            iWxCallback.onError(0, "");
            return;
        }

        IYWLoginService mLoginService = mIMKit.getLoginService();
        mLoginService.logout(new IWxCallback() {
            @Override
            public void onSuccess(Object... arg0) {
                iWxCallback.onSuccess(arg0);
            }
            @Override
            public void onProgress(int arg0) {
                iWxCallback.onProgress(arg0);
            }
            @Override
            public void onError(int arg0, String arg1) {
                iWxCallback.onError(arg0,arg1);
            }
        });
    }

}
