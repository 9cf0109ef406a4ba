package com.brilaria.rrenji.zother.im;

import android.app.Application;
import android.content.Context;

/**
 * Application 基类: 保存全局 Context, 供 getContext() 取用。
 * 聊天 SDK 的初始化不在这里(它要等 SDK 接入后再加)。
 */
public class DemoApplication extends Application {

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }
}
