/*
 * Application entry point: multidex is installed as soon as the base context is attached, and
 * onCreate then stores the instance in the static mContext before initialising RetrofitRequest,
 * LogUtils, Glide's HTTP loader, the user's local path and Bugly crash reporting, in that order.
 * initUserLocalPath and initBugly both read mContext, so they only work after onCreate has
 * assigned it.
 */
package com.brilaria.rrenji.admin.application;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.tencent.bugly.Bugly;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.module.entity.UserPathEntity;
import com.brilaria.rrenji.net.RetrofitRequest;
import com.brilaria.rrenji.toolsbox.baseutils.HttpsUtils;
import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;
import com.brilaria.rrenji.zother.im.DemoApplication;

import java.io.InputStream;

/**
 * 主入口
 */
public class SBKApplication extends DemoApplication {

    public static Context mContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, after super attaches the context and before onCreate, so that classes in
        // secondary dex files can be loaded.
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        RetrofitRequest.getInstance().init(this);
        LogUtils.init();
        initToolClass();
        initUserLocalPath();
        initUmeng();
        initBugly();
    }


    public void initToolClass() {
        // Sends Glide's URL image loads through the OkHttp client from HttpsUtils instead of
        // Glide's default loader.
        Glide.get(this).register(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(HttpsUtils.getOkHttpClient()));

    }

    public void initUserLocalPath() {
        UserPathEntity userPathEntity = new UserPathEntity(1L, mContext);
        UserConfigEntity.getInstance().setUserPath(userPathEntity);
    }

    public void initUmeng() {
    }

    public static void initBugly() {
        Bugly.init(mContext.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

}
