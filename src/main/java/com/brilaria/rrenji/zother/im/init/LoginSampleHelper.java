/*
 * Eagerly created singleton around the chat SDK. initIMKit initializes the SDK, builds the kit for
 * a user and saves user and app key to a private preferences file; initSDK reads that file at
 * startup and calls initIMKit again; login_Sample logs in through the kit and so needs initIMKit
 * first.
 */
package com.brilaria.rrenji.zother.im.init;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.brilaria.rrenji.zother.im.DemoApplication;

/**
 * 聊天 SDK 的初始化与登录。先 initIMKit 得到 YWIMKit，再 login_Sample 登录；
 * 未调用 initIMKit 时 getIMKit() 为 null。initIMKit 记下用户，应用启动时 initSDK 重建上次用户的 YWIMKit。
 */
public class LoginSampleHelper {

	/**
	 * Created when the class loads, so getInstance needs no lazy check or locking.
	 */
	private static LoginSampleHelper sInstance = new LoginSampleHelper();

	private static final String PREFS_IM = "im_last_user";

	/**
	 * Stays null until initIMKit runs; login_Sample on a null kit throws NullPointerException.
	 */
	private YWIMKit mIMKit;

	public static LoginSampleHelper getInstance() {
		return sInstance;
	}

	public YWIMKit getIMKit() {
		return mIMKit;
	}

	/**
	 * 应用启动时调用：有上次的聊天用户就重建其 YWIMKit（重启后客服聊天仍能打开）
	 */
	public void initSDK(Application application) {
		SharedPreferences sp = application.getSharedPreferences(PREFS_IM, Context.MODE_PRIVATE);
		// initIMKit always writes both keys together, so checking userId alone is enough and the
		// empty defaults do not come into play.
		if (sp.contains("userId")) {
			initIMKit(sp.getString("userId", ""), sp.getString("appKey", ""));
		}
	}

	/**
	 * 初始化 SDK 并取得该用户的 YWIMKit（打开聊天界面要用 SDK 记下的 Application），并记下该用户
	 */
	public void initIMKit(String userId, String appKey) {
		// DemoApplication.getContext must already be set, meaning DemoApplication.onCreate has
		// run.
		YWAPI.init((Application) DemoApplication.getContext(), appKey);
		mIMKit = YWAPI.getIMKitInstance(userId, appKey);
		// apply saves in the background, so this user is the one restored by initSDK at the next
		// start.
		DemoApplication.getContext().getSharedPreferences(PREFS_IM, Context.MODE_PRIVATE).edit()
				.putString("userId", userId).putString("appKey", appKey).apply();
	}

	/**
	 * 登录，结果回调给 callback。须先调用 initIMKit
	 */
	public void login_Sample(String userId, String password, String appKey, IWxCallback callback) {
		IYWLoginService loginService = mIMKit.getLoginService();
		YWLoginParam loginParam = YWLoginParam.createLoginParam(userId, password);
		loginService.login(loginParam, callback);
	}
}
