/*
 * Fetches catalogue and home-page data as asynchronous Retrofit calls: recommendations, new
 * arrivals, banners, categories, products, product details, reviews, filters, accessories, upload
 * tokens and ads. Every method sends a session key, a timestamp from DateFormatUtils and a token
 * as separate arguments to the service from NetUtils.get(UrlConstants.SAP_API_ID_TEST), together
 * with any caller values. The two POST methods also send a body built by
 * NetPrarmUtils.createNotEncode. Each call is enqueued with a NetZCallbackCommon for its Response
 * class and then given to ActivityCallUtils' call manager. Only POST_PRODUCT_LIST reads the
 * session key from UserConfigEntity; the rest use the literal.
 */
package com.brilaria.rrenji.control;

import com.brilaria.rrenji.admin.constants.UrlConstants;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.module.internet.data.DataAccessory;
import com.brilaria.rrenji.module.internet.data.DataAd;
import com.brilaria.rrenji.module.internet.data.DataAttribe;
import com.brilaria.rrenji.module.internet.data.DataBaiChuan;
import com.brilaria.rrenji.module.internet.data.DataCategoryList;
import com.brilaria.rrenji.module.internet.data.DataCategoryTypeList;
import com.brilaria.rrenji.module.internet.data.DataGoodsDetails;
import com.brilaria.rrenji.module.internet.data.DataGoodsEvaluate;
import com.brilaria.rrenji.module.internet.data.DataProductList;
import com.brilaria.rrenji.module.internet.data.DataProductList2;
import com.brilaria.rrenji.module.internet.data.DataQiNiu;
import com.brilaria.rrenji.module.internet.data.DataRecommendList;
import com.brilaria.rrenji.module.internet.data.DataTodayBanners;
import com.brilaria.rrenji.module.internet.data.DataTodayPublishList;
import com.brilaria.rrenji.toolsbox.baseutils.DateFormatUtils;
import com.brilaria.rrenji.toolsbox.netutils.NetPrarmUtils;
import com.brilaria.rrenji.toolsbox.netutils.NetUtils;
import com.brilaria.rrenji.toolsbox.systemutils.ActivityCallUtils;

import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Description: 其它相关网络接口
 *
 */
public class NetDataControl {

	/**
	 * 获取主页推荐列表
	 */
	public static void GET_HOME_RECOMMEND_LIST() {
		// 设置参数
		String sessionKey = "test";
		// The timestamp is read on each call rather than kept in a field, so each request gets
		// whatever DateFormatUtils.getTimeStamp() returns at that moment.
		long timeStamp = DateFormatUtils.getTimeStamp();
		String token = "test";
		// 调用回调API
		Call<DataRecommendList.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_HOME_RECOMMEND_LIST(sessionKey, timeStamp,token);
		// Recommendations take no caller input; only the sessionKey, timeStamp and token triple is
		// sent.
		call.enqueue(new NetZCallbackCommon<DataRecommendList.Response>(DataRecommendList.Response.class));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}

	/**
	 * 获取今日上新商品列表
	 */
	public static void GET_HOME_TODAY_PULISH_LIST(String currentpage) {
		// 设置参数
		String sessionKey = "test";
		long timeStamp = DateFormatUtils.getTimeStamp();
		String token = "test";
		// 调用回调API
		Call<DataTodayPublishList.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_HOME_TODAY_PULISH_LIST(sessionKey, timeStamp,currentpage,token);
		// currentpage is passed as a String between timeStamp and token; no page check happens
		// here, so whatever the caller gives is forwarded as is.
		call.enqueue(new NetZCallbackCommon<DataTodayPublishList.Response>(DataTodayPublishList.Response.class));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}

	/**
	 * 获取首页轮播线
	 */
	public static void GET_HOME_BANNER_LIST() {
		String sessionKey = "test";
		long timeStamp = DateFormatUtils.getTimeStamp();
		String token = "test";
		// 调用回调API
		Call<DataTodayBanners.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_HOME_BANNER_LIST(sessionKey, timeStamp,token);
		// Banners, like recommendations, send only the session triple and take no caller input.
		call.enqueue(new NetZCallbackCommon<DataTodayBanners.Response>(DataTodayBanners.Response.class));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}

	/**
	 * 获取分类列表
	 */
	public static void GET_CATEGORY_LIST() {
		String sessionKey = "test";
		long timeStamp = DateFormatUtils.getTimeStamp();
		String token = "test";
		// 调用回调API
		Call<DataCategoryList.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_CATEGORY_LIST(sessionKey, timeStamp,token);
		call.enqueue(new NetZCallbackCommon<DataCategoryList.Response>(DataCategoryList.Response.class));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}

	/**
	 * 获取分类类型列表
	 * @param time 时间
	 */
	public static void GET_CATEGORY_TYPE_LIST(String catid,long time) {
		String sessionKey = "test";
		long timeStamp = DateFormatUtils.getTimeStamp();
		String token = "test";
		// 调用回调API
		Call<DataCategoryTypeList.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_CATEGORY_TYPE_LIST(sessionKey, timeStamp,token,catid);
		// The caller's time value is not sent to the server. It goes only to the callback as its
		// second argument, while catid is sent last, after token.
		call.enqueue(new NetZCallbackCommon<DataCategoryTypeList.Response>(DataCategoryTypeList.Response.class,time));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}

	/**
	 * 获取商品列表
	 */
	public static void GET_PRODUCT_LIST(String pageNum,String brandId,String attsId,String priceSort) {
		// 设置参数
		String sessionKey = "test";
		long timeStamp = DateFormatUtils.getTimeStamp();
		String token = "test";
		// 调用回调API
		Call<DataProductList.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_PRODUCT_LIST(sessionKey, timeStamp,token,pageNum,brandId,attsId,priceSort);
		// pageNum, brandId, attsId and priceSort follow the token in that order; swapping two of
		// these String arguments would compile but send the wrong filter.
		call.enqueue(new NetZCallbackCommon<DataProductList.Response>(DataProductList.Response.class));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}

	/**
	 * 获取商品详情
	 * @param goodcode：商品代号
	 */
	public static void GET_PRODUCT_DETAILS(String goodcode) {
		// 设置参数
		String sessionKey = "test";
		long timeStamp = DateFormatUtils.getTimeStamp();
		String token = "test";
		// 调用回调API
		Call<DataGoodsDetails.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_PRODUCT_DETAILS(sessionKey, timeStamp,goodcode,token);
		// goodcode sits between timeStamp and token, unlike the product list where caller values
		// come after token, so each call's argument order must follow its own service method.
		call.enqueue(new NetZCallbackCommon<DataGoodsDetails.Response>(DataGoodsDetails.Response.class));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}

	/**
	 * 获取商品评论列表
	 */
	public static void GET_PRODUCT_EVALUATE_LISTS(String pagrnumber,String spu) {
		// 设置参数
		String sessionKey = "test";
		long timeStamp = DateFormatUtils.getTimeStamp();
		String token = "test";
		// 调用回调API
		Call<DataGoodsEvaluate.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_PRODUCT_EVALUATE_LISTS(sessionKey, timeStamp,spu,pagrnumber,token);
		// spu is sent before pagrnumber, the reverse of this method's own parameter order; for
		// example, calling with ("2", "A1") passes "A1" then "2".
		call.enqueue(new NetZCallbackCommon<DataGoodsEvaluate.Response>(DataGoodsEvaluate.Response.class));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}

	/**
	 * 获取产品筛选
	 */
	public static void POST_PRODUCT_LIST(String currentpage,DataProductList2.Request mquest) {
		// 设置参数
		String sessionKey = UserConfigEntity.getInstance().getSessionKey();
		// A null or empty stored session key both fall back to the literal, so a user who is not
		// logged in still gets a session key value in the request.
		if(sessionKey == null || "".equals(sessionKey)){
			sessionKey = "test";
		}
		long timeStamp = DateFormatUtils.getTimeStamp();
		String token = "test";
		// The filter request goes as a body built with createNotEncode, while currentpage travels
		// as a separate argument after token.
		RequestBody requestBody = NetPrarmUtils.createNotEncode(mquest);
		// 调用回调API
		Call<DataProductList2.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).POST_PRODUCT_LIST(sessionKey, timeStamp,token,currentpage,requestBody);
		call.enqueue(new NetZCallbackCommon<DataProductList2.Response>(DataProductList2.Response.class));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}

	/**
	 * 获取热门筛选条件
	 */
	public static void GET_ATTRIBUTE_LIST(String batch_id, String brand_id) {
		// 设置参数
		String sessionKey = "test";
		long timeStamp = DateFormatUtils.getTimeStamp();
		String token = "test";
		// 调用回调API
		Call<DataAttribe.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_ATTRIBUTE_LIST(sessionKey, timeStamp,batch_id,brand_id,token);
		// batch_id and brand_id go between timeStamp and token, in the order the caller gives
		// them.
		call.enqueue(new NetZCallbackCommon<DataAttribe.Response>(DataAttribe.Response.class));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}

	/**
	 * 获取辅料列表
	 */
	public static void GET_ACCESSORY_LIST() {
		String sessionKey = "test";
		long timeStamp = DateFormatUtils.getTimeStamp();
		String token = "test";
		// 调用回调API
		Call<DataAccessory.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_ACCESSORY_LIST(sessionKey, timeStamp,token);
		// The accessory list takes no caller input, only the session triple.
		call.enqueue(new NetZCallbackCommon<DataAccessory.Response>(DataAccessory.Response.class));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}

	/**
	 * 获取阿里百川文件上传管理授权令牌
	 */
	public static void POST_BAICHUAN(DataBaiChuan.Request mquest) {
		// 设置参数
		String sessionKey = "test";
		long timeStamp = DateFormatUtils.getTimeStamp();
		String token = "test";
		// The upload-token request is also built with createNotEncode, but unlike
		// POST_PRODUCT_LIST its session key is always the literal, never the stored one.
		RequestBody requestBody = NetPrarmUtils.createNotEncode(mquest);
		// 调用回调API
		Call<DataBaiChuan.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).POST_BAICHUAN(sessionKey, timeStamp,token,requestBody);
		call.enqueue(new NetZCallbackCommon<DataBaiChuan.Response>(DataBaiChuan.Response.class));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}

	/**
	 * 获取七牛缓存上传服务授权令牌
	 */
	public static void GET_QINIU_TOKEN() {
		String sessionKey = "test";
		long timeStamp = DateFormatUtils.getTimeStamp();
		String token = "test";
		// 调用回调API
		Call<DataQiNiu.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_QINIU_TOKEN(sessionKey, timeStamp,token);
		// The upload token is fetched with only the session triple; the reply arrives as
		// DataQiNiu.Response through the callback.
		call.enqueue(new NetZCallbackCommon<DataQiNiu.Response>(DataQiNiu.Response.class));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}

	/**
	 * 获取首页广告信息
	 */
	public static void GET_HOME_AD_LIST() {
		// 设置参数
		String sessionKey = "test";
		long timeStamp = DateFormatUtils.getTimeStamp();
		String token = "test";
		// 调用回调API
		Call<DataAd.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_HOME_AD_LIST(sessionKey, timeStamp,token);
		// Ads follow the same no-input pattern as banners and recommendations.
		call.enqueue(new NetZCallbackCommon<DataAd.Response>(DataAd.Response.class));
		// 添加消息上下文
		ActivityCallUtils.getCallManager().addCall(call);
	}

}
