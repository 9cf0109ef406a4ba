/*
 * Application subclass that keeps the application context in a static field and then has
 * LoginSampleHelper rebuild the chat kit for the user saved last time.
 */
package com.brilaria.rrenji.zother.im;

import android.app.Application;
import android.content.Context;

import com.brilaria.rrenji.zother.im.init.LoginSampleHelper;

/**
 * Application 基类: 保存全局 Context, 供 getContext() 取用; 启动时重建上次聊天用户的 YWIMKit。
 */
public class DemoApplication extends Application {

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before initSDK, because initIMKit reads getContext and casts it to
        // Application.
        sContext = getApplicationContext();
        LoginSampleHelper.getInstance().initSDK(this);
    }
}
