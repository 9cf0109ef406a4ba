/*
 * Sends the account requests for register, login, logout, sending and checking a verification
 * code, and password reset, each as an asynchronous Retrofit call. Each method reads a timestamp
 * from DateFormatUtils. Where a Request object is given, it turns that object into a body with
 * NetPrarmUtils.create2. It then picks a service through NetUtils.get with one of three
 * UrlConstants ids and enqueues the call with a NetZCallbackCommon bound to the matching Response
 * class. Every call is then registered with the manager from ActivityCallUtils.getCallManager(),
 * and no method returns a result, so outcomes arrive only through the callback.
 */
package com.brilaria.rrenji.control;

import com.brilaria.rrenji.admin.constants.UrlConstants;
import com.brilaria.rrenji.module.internet.account.AccountNewCheckCode;
import com.brilaria.rrenji.module.internet.account.AccountNewLoginNew;
import com.brilaria.rrenji.module.internet.account.AccountNewLoginOutNew;
import com.brilaria.rrenji.module.internet.account.AccountNewRegisterNew;
import com.brilaria.rrenji.module.internet.account.AccountNewResetPwd;
import com.brilaria.rrenji.module.internet.account.AccountNewSendCode;
import com.brilaria.rrenji.toolsbox.baseutils.DateFormatUtils;
import com.brilaria.rrenji.toolsbox.netutils.NetPrarmUtils;
import com.brilaria.rrenji.toolsbox.netutils.NetUtils;
import com.brilaria.rrenji.toolsbox.systemutils.ActivityCallUtils;

import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Description:用户相关的网络请求
 */
public class NetAccountControl {
	
	/**
	 * 用户注册
	 */
	public static void POST_ACCOUNT_REGISTER(AccountNewRegisterNew.Request mquest) {
		// This timestamp is read from DateFormatUtils.getTimeStamp(), as in the other
		// methods in this class.
		long timeStamp = DateFormatUtils.getTimeStamp();
		
		// NetPrarmUtils.create2 turns the request object into an okhttp RequestBody; the login,
		// send-code and reset methods below use the same helper, while the sibling control classes
		// use create or createNotEncode.
		RequestBody requestBody = NetPrarmUtils.create2(mquest);
		// The Call is typed as String here, but the callback is built with
		// AccountNewRegisterNew.Response.class, so any typed handling of the reply is left to
		// NetZCallbackCommon.
		Call<String> call = NetUtils.get(UrlConstants.SAP_API_DECRYPT_ID).POST_ACCOUNT_REGISTER(timeStamp, requestBody);
		// enqueue returns at once and the request runs in the background; its result is delivered
		// only through this callback, so this method has nothing to return or check.
		call.enqueue(new NetZCallbackCommon<>(AccountNewRegisterNew.Response.class));
		// The call is registered after enqueue, so it is already in flight when the manager
		// receives it.
		ActivityCallUtils.getCallManager().addCall(call);
	}
	
	/**
	 * 用户登录
	 */
	public static void POST_ACCOUNT_LOGIN(AccountNewLoginNew.Request mquest,long tag) {
		// 设置参数
		long timeStamp = DateFormatUtils.getTimeStamp();
		RequestBody requestBody = NetPrarmUtils.create2(mquest);
		// 调用回调API
		Call<AccountNewLoginNew.Response> call = NetUtils.get(UrlConstants.SAP_API_DECRYPT_ID)
				.POST_ACCOUNT_LOGIN(timeStamp, requestBody);
		// Login is the only method in this class that gives the callback a second argument; the
		// caller's tag goes in alongside the Response class, the same two-argument form
		// GET_CATEGORY_TYPE_LIST uses with its time value.
		call.enqueue(new NetZCallbackCommon<>(AccountNewLoginNew.Response.class, tag));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}
	
	/**
	 * 登出
	 */
	public static void GET_ACCOUNT_LOGOUT(String sesionkey){
		long timeStamp = DateFormatUtils.getTimeStamp();
		// Logout sends no body, only the caller's session key, the timestamp and this token; the
		// timestamp is passed as a String via timeStamp + "", unlike the long that the other
		// methods here pass.
		String token = "test";
		// 调用回调API
		Call<AccountNewLoginOutNew.Response> call = NetUtils.get(UrlConstants.SAP_API_ID).GET_ACCOUNT_LOGOUT(sesionkey, timeStamp + "", token);
		// Logout goes through UrlConstants.SAP_API_ID, whereas register, login and reset use
		// SAP_API_DECRYPT_ID and send-code uses SAP_API_ID_TEST.
		call.enqueue(new NetZCallbackCommon<>(AccountNewLoginOutNew.Response.class));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}


	/**
	 * 获取手机验证码
	 */
	public static void POST_ACCOUNT_SEND_CODE(AccountNewSendCode.Request mquest){
		long timeStamp = DateFormatUtils.getTimeStamp();
		RequestBody requestBody = NetPrarmUtils.create2(mquest);
		// Send-code is the only method in this class routed through UrlConstants.SAP_API_ID_TEST.
		Call<String> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).POST_ACCOUNT_SEND_CODE(timeStamp, requestBody);
		call.enqueue(new NetZCallbackCommon<>(AccountNewSendCode.Response.class));
		ActivityCallUtils.getCallManager().addCall(call);

	}


	/**
	 * 重置密码
	 */
	public static void POST_ACCOUNT_RESET_PASSWORD(AccountNewResetPwd.Request mquest){
		long timeStamp = DateFormatUtils.getTimeStamp();
		String sessionKey = "test";
		RequestBody requestBody = NetPrarmUtils.create2(mquest);
		String token = "test";
		// Reset mixes both styles: sessionKey, timeStamp and token go as separate arguments and
		// the request object as the body, in exactly this order.
		Call<String> call = NetUtils.get(UrlConstants.SAP_API_DECRYPT_ID).POST_ACCOUNT_RESET_PASSWORD(sessionKey, timeStamp, token, requestBody);
		call.enqueue(new NetZCallbackCommon<>(AccountNewResetPwd.Response.class));
		ActivityCallUtils.getCallManager().addCall(call);
	}

	/**
	 * 校验验证码
	 */
	public static void GET_ACCOUNT_CHECK_CODE(String phone,String code){
		String  sessionKey= "test";
		long timeStamp = DateFormatUtils.getTimeStamp();
		String token = "test";
		// Phone and code are plain arguments with no body; the order sessionKey, timeStamp, phone,
		// code, token must match the service method's parameters, since swapping two String
		// arguments would still compile.
		Call<AccountNewCheckCode.Response> call = NetUtils.get(UrlConstants.SAP_API_ID).GET_ACCOUNT_CHECK_CODE(sessionKey, timeStamp, phone, code, token);
		call.enqueue(new NetZCallbackCommon<>(AccountNewCheckCode.Response.class));
		ActivityCallUtils.getCallManager().addCall(call);
	}
}
