/*
 * Sends review and order-sharing requests: all reviews for a product, the shared-order list, and
 * the creation of a shared-order entry. Each method first reads the session key from
 * UserConfigEntity and substitutes "test" when it is null or empty. It then adds a DateFormatUtils
 * timestamp and a token and calls the service from NetUtils.get(UrlConstants.SAP_API_ID_TEST). The
 * call is enqueued with a NetZCallbackCommon for its response class and then registered with
 * ActivityCallUtils' call manager.
 */
package com.brilaria.rrenji.control;

import com.brilaria.rrenji.admin.constants.UrlConstants;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.module.internet.data.ReplyComment;
import com.brilaria.rrenji.module.internet.order.OrderSunList;
import com.brilaria.rrenji.toolsbox.baseutils.DateFormatUtils;
import com.brilaria.rrenji.toolsbox.netutils.NetPrarmUtils;
import com.brilaria.rrenji.toolsbox.netutils.NetUtils;
import com.brilaria.rrenji.toolsbox.systemutils.ActivityCallUtils;

import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Description: 产品相关网络请求
 *
 *
 */
public class NetOrderControl {

	
	/**
	 * 获取全部评论列表 
	 */
	public static void GET_ORDER_REPLYCOMMENT_LIST(String spu,int pageSize) {
		// 设置参数
		String sessionKey = UserConfigEntity.getInstance().getSessionKey();
		// The fallback covers both an unset key and an empty one, so the service always receives a
		// non-empty session key.
		if (sessionKey == null || "".equals(sessionKey)) {
			sessionKey = "test";
		}

		long timeStamp = DateFormatUtils.getTimeStamp();
		String token = "test";
		// The int named pageSize is copied into pageNu and sent in the slot after spu; there is no
		// conversion or bounds check, so 0 or a negative number is forwarded unchanged.
		int pageNu = pageSize;
		// 调用回调API
		Call<ReplyComment.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_ORDER_REPLYCOMMENT_LIST(
				sessionKey, timeStamp, spu,pageNu, token);
		call.enqueue(new NetZCallbackCommon<>(ReplyComment.Response.class));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}

	/**
	 * 获取晒单列表
	 */
	public static void GET_ORDER_SUN_LIST(int pageSize) {
		// 设置参数
		String sessionKey = UserConfigEntity.getInstance().getSessionKey();
		if (sessionKey == null || "".equals(sessionKey)) {
			sessionKey = "test";
		}

		long timeStamp = DateFormatUtils.getTimeStamp();
		String token = "test";
		int pagenum = 0;
		pagenum = pageSize;
		// 调用回调API
		Call<OrderSunList.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_ORDER_SUN_LIST(sessionKey,
				timeStamp, pagenum, token);
		// Only the page value and the session triple are sent, in the order sessionKey, timeStamp,
		// page value, token.
		call.enqueue(new NetZCallbackCommon<>(OrderSunList.Response.class));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}

	/**
	 * 创建晒单
     */
	public static void POST_ORDER_SUN_LIST(OrderSunList.Request mquest){
		String sessionKey = UserConfigEntity.getInstance().getSessionKey();
		if (sessionKey == null || "".equals(sessionKey)) {
			sessionKey = "test";
		}
		long timeStamp = DateFormatUtils.getTimeStamp();
		String token = "test";
		// The new entry is sent as a body built with createNotEncode, while the session values go
		// as separate arguments.
		RequestBody requestBody = NetPrarmUtils.createNotEncode(mquest);
		// 调用回调API
		Call<OrderSunList.Responses> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).POST_ORDER_SUN_LIST(sessionKey, timeStamp, token, requestBody);
		// The reply is mapped to OrderSunList.Responses, a different class from the
		// OrderSunList.Response used when reading the list.
		call.enqueue(new NetZCallbackCommon<>(OrderSunList.Responses.class));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}

}
