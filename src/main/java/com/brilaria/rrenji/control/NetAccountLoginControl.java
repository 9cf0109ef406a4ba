/*
 * Sends an older, @Deprecated set of account requests: login, logout, a forced password change on
 * first login, a country-code lookup and six numbered registration steps. Most methods build a
 * body from the Request object with NetPrarmUtils.create and post it to the service from
 * NetUtils.get(UrlConstants.SAP_API_ID). Login instead uses SAP_API_DECRYPT_ID and its own
 * callback setup. Logout and the forced change take their service id, session key, timestamp and
 * token from a NetPrarmUtils.Param built by getPram. Every call is enqueued with a
 * NetZCallbackCommon and then handed to ActivityCallUtils' call manager, and nothing here enforces
 * the order of the registration steps.
 */
package com.brilaria.rrenji.control;

import com.brilaria.rrenji.admin.constants.UrlConstants;
import com.brilaria.rrenji.module.internet.account.AccountCountry;
import com.brilaria.rrenji.module.internet.account.AccountForceChangePwd;
import com.brilaria.rrenji.module.internet.account.AccountLoginOut;
import com.brilaria.rrenji.module.internet.account.AccountLoginUser;
import com.brilaria.rrenji.module.internet.account.AccountRegisterAddUser;
import com.brilaria.rrenji.module.internet.account.AccountRegisterChangPassword;
import com.brilaria.rrenji.module.internet.account.AccountRegisterChangerUserName;
import com.brilaria.rrenji.module.internet.account.AccountRegisterCheckVailidate;
import com.brilaria.rrenji.module.internet.account.AccountRegisterGetUserName;
import com.brilaria.rrenji.module.internet.account.AccountRegisterSendValidate;
import com.brilaria.rrenji.toolsbox.netutils.NetPrarmUtils;
import com.brilaria.rrenji.toolsbox.netutils.NetUtils;
import com.brilaria.rrenji.toolsbox.systemutils.ActivityCallUtils;

import retrofit2.Call;

/**
 * Description:用户相关的网络请求
 */
@Deprecated
public class NetAccountLoginControl {


	/**
	 * 用户登录
	 */
	public static void POST_USER_LOGIN(AccountLoginUser.Request mquest) {

		// 调用回调API
		Call<String> call = NetUtils.get(UrlConstants.SAP_API_DECRYPT_ID).POST_USER_LOGIN(NetPrarmUtils.create(mquest));
		// Login is the only method here that builds its callback with a second argument,
		// UrlConstants.SAP_API_DECRYPT, and keeps the callback in a local so a field can be set on
		// it first.
		NetZCallbackCommon<String> loginCallBack = new NetZCallbackCommon<>(AccountLoginUser.Response.class, UrlConstants.SAP_API_DECRYPT);
		// The request's eventTag is copied onto the callback before enqueue; once the call is
		// enqueued the callback may run at any time, so setting the field afterwards could miss
		// the response.
		loginCallBack.eventTag = mquest.eventTag;
		call.enqueue(loginCallBack);
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}

	/**
	 * 用户登出
	 */
	public static void GET_USER_LOGOUT(String url) {
		// 设置参数
		NetPrarmUtils.Param param = NetPrarmUtils.getPram(url, null, "");
		// 调用回调API
		Call<AccountLoginOut.Response> call = NetUtils.get(param.id).GET_USER_LOGOUT(param.sessionKey, param.timeStamp,
				param.token);
		// The service id, sessionKey, timeStamp and token all come from the Param that getPram
		// built from the caller's url, so the url decides which NetUtils service handles logout.
		call.enqueue(new NetZCallbackCommon<>(AccountLoginOut.Response.class));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}

	/**
	 * 第一次登录强制修改密码
	 */
	public static void POST_FIRST_LOGIN_CHANGE_PWD(AccountForceChangePwd.Request mquest) {
		// 设置参数
		NetPrarmUtils.Param param = NetPrarmUtils.getPram("api/UserLogin/v1/FirstLoginChangePwd/{sessionKey}/{timeStamp}/{token}", null, mquest);
		// 调用回调API
		Call<AccountForceChangePwd.Response> call = NetUtils.get(param.id).POST_FIRST_LOGIN_CHANGE_PWD(param.sessionKey, param.timeStamp,param.token, NetPrarmUtils.createNotEncode(mquest));
		// Here getPram gets a fixed path template with {sessionKey}, {timeStamp} and {token}
		// placeholders plus the request. Unlike the other posts in this class, the body is built
		// with createNotEncode rather than create.
		call.enqueue(new NetZCallbackCommon<>(AccountForceChangePwd.Response.class));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}

	/**
	 * 获取所有国家代码
	 */
	public static void GET_COUNTRY_CODE(){

		// 调用回调API
		Call<AccountCountry.Response> call = NetUtils.get(UrlConstants.SAP_API_ID).GET_COUNTRY_CODE();
		// Country codes are fetched with no arguments at all: no body, no session key and no
		// timestamp.
		call.enqueue(new NetZCallbackCommon<>(AccountCountry.Response.class));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}


	/**
	 *注册1 检查改手机号码是否已被注册
	 */

	public static void POST_GET_USER_NAME_BYPHON(AccountRegisterGetUserName.Request mquest){
		// 调用回调API
		Call<AccountRegisterGetUserName.Response> call = NetUtils.get(UrlConstants.SAP_API_ID).POST_GET_USER_NAME_BYPHONE(NetPrarmUtils.create(mquest));
		// Step 1 of registration; its request body comes from NetPrarmUtils.create, as in steps 2
		// to 6.
		call.enqueue(new NetZCallbackCommon<>(AccountRegisterGetUserName.Response.class));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}
	/**
	 *注册2 发送注册验证码
	 */
	public static void POST_SEND_VALIDATE_CODE(AccountRegisterSendValidate.Request mquest){
		// 调用回调API
		Call<AccountRegisterSendValidate.Response> call = NetUtils.get(UrlConstants.SAP_API_ID).POST_SEND_VALIDATE_CODE(NetPrarmUtils.create(mquest));
		// From step 2 on, the callback's type parameter is written out explicitly where other
		// methods use the diamond; both forms produce the same callback type.
		call.enqueue(new NetZCallbackCommon<AccountRegisterSendValidate.Response>(AccountRegisterSendValidate.Response.class));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}
	/**
	 *注册3 检查验证码
	 */
	public static void POST_CHECK_VALIDATE_CODE(AccountRegisterCheckVailidate.Request mquest){
		// 调用回调API
		Call<AccountRegisterCheckVailidate.Response> call = NetUtils.get(UrlConstants.SAP_API_ID).POST_CHECK_VALIDATE_CODE(NetPrarmUtils.create(mquest));
		// Step 3 only enqueues like every other step, so any use of step 2's result is left to
		// whoever handles that earlier response.
		call.enqueue(new NetZCallbackCommon<AccountRegisterCheckVailidate.Response>(AccountRegisterCheckVailidate.Response.class));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}
	/**
	 *注册4 设置密码
	 */
	public static void POST_CHANGE_PASSS_WORD(AccountRegisterChangPassword.Request mquest){
		// 调用回调API
		Call<AccountRegisterChangPassword.Response> call = NetUtils.get(UrlConstants.SAP_API_ID).POST_CHANGE_PASSSWORD(NetPrarmUtils.create(mquest));
		// Step 4 calls the service method POST_CHANGE_PASSSWORD, whose spelling differs from this
		// method's own name POST_CHANGE_PASSS_WORD; search for both when tracing it.
		call.enqueue(new NetZCallbackCommon<AccountRegisterChangPassword.Response>(AccountRegisterChangPassword.Response.class));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}
	/**
	 *注册5 在CRM录入用户信息
	 */
	public static void POST_USER_REGISTER_ADD_USER(AccountRegisterAddUser.Request mquest){
		// 调用回调API
		Call<AccountRegisterAddUser.Response> call = NetUtils.get(UrlConstants.SAP_API_ID).POST_USER_REGISTER_ADD_USER(NetPrarmUtils.create(mquest));
		// Step 5 adds the user record; its body is built the same way as in the other registration
		// steps.
		call.enqueue(new NetZCallbackCommon<AccountRegisterAddUser.Response>(AccountRegisterAddUser.Response.class));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}
	/**
	 *注册6 修改用户名称
	 */
	public static void POST_CHANGE_USER_NAME(AccountRegisterChangerUserName.Request mquest){
		// 调用回调API
		Call<AccountRegisterChangerUserName.Response> call = NetUtils.get(UrlConstants.SAP_API_ID).POST_CHANGE_USER_NAME(NetPrarmUtils.create(mquest));
		// Step 6, the last numbered step, changes the user name through the same SAP_API_ID
		// service as steps 1 to 5.
		call.enqueue(new NetZCallbackCommon<AccountRegisterChangerUserName.Response>(AccountRegisterChangerUserName.Response.class));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}
}
