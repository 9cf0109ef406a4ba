/*
 * Starts the user-account network requests: orders, user info, addresses, after-sale requests,
 * coupons, warranty cards, invite codes, tracking and receipt confirmation. Every method builds a
 * sign, a timestamp version and an appKey, gets a service from NetUtils, creates a Retrofit Call,
 * enqueues it and registers it with the ActivityCallUtils call manager. The sign comes either from
 * the caller or from the session key held by the UserConfigEntity singleton, read at the moment
 * the method runs. All but two methods use the SAP_API_ID_TEST base and a NetZCallbackCommon typed
 * to the response class. The two order-creation variants that take a Callback use
 * SAP_API_DECRYPT_ID and pass a String body to the caller. Request objects become the HTTP body
 * through NetPrarmUtils.createNotEncode.
 */
package com.brilaria.rrenji.control;

import com.brilaria.rrenji.admin.constants.UrlConstants;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.module.internet.user.ComfirmReceive;
import com.brilaria.rrenji.module.internet.user.UserAddressCurd;
import com.brilaria.rrenji.module.internet.user.UserAddressList;
import com.brilaria.rrenji.module.internet.user.UserAfterSale;
import com.brilaria.rrenji.module.internet.user.UserAfterSaleProcess;
import com.brilaria.rrenji.module.internet.user.UserCouponList;
import com.brilaria.rrenji.module.internet.user.UserFixCard;
import com.brilaria.rrenji.module.internet.user.UserFixChangeExit;
import com.brilaria.rrenji.module.internet.user.UserInfo;
import com.brilaria.rrenji.module.internet.user.UserInvite;
import com.brilaria.rrenji.module.internet.user.UserInviteCode;
import com.brilaria.rrenji.module.internet.user.UserMyOrderList;
import com.brilaria.rrenji.module.internet.user.UserOrderCreate;
import com.brilaria.rrenji.module.internet.user.UserOrderDelete;
import com.brilaria.rrenji.module.internet.user.UserOrderDetail;
import com.brilaria.rrenji.module.internet.user.UserTarckList;
import com.brilaria.rrenji.toolsbox.baseutils.DateFormatUtils;
import com.brilaria.rrenji.toolsbox.netutils.NetPrarmUtils;
import com.brilaria.rrenji.toolsbox.netutils.NetUtils;
import com.brilaria.rrenji.toolsbox.systemutils.ActivityCallUtils;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Has no fields; the only shared state the methods read is the session key in UserConfigEntity,
 * fetched anew on each call.
 */
public class NetUserControl {

    //订单列表
    public static void GET_MYORDER_LIST(String sign, int currentpage, int type) {
        // The caller supplies the sign and it is sent as given, without the null fallback applied
        // in the order-creation methods.
        String signs = sign;
        long version = DateFormatUtils.getTimeStamp();
        String appKey = "test";//appkey
        int pageNu = currentpage;
        // type is forwarded as the order status filter; no range check is made here.
        int orderStatus = type;

        Call<UserMyOrderList.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_MYORDER_LIST(signs, version, pageNu, orderStatus, appKey);
        call.enqueue(new NetZCallbackCommon<UserMyOrderList.Response>(UserMyOrderList.Response.class));
        ActivityCallUtils.getCallManager().addCall(call);
    }

    //创建订单
    public static void POST_ORDER_CERATE_LIST(UserOrderCreate.Request request) {
        // If no session key is stored, the literal "test" is sent as the sign instead, so the
        // request is still sent rather than carrying null.
        String signs = UserConfigEntity.getInstance().getSessionKey();
        if (signs == null) signs = "test";
        long version = DateFormatUtils.getTimeStamp();
        String appKey = "test";//appkey
        // The request object becomes the HTTP body, while sign, version and appKey travel as
        // separate service arguments.
        RequestBody body = NetPrarmUtils.createNotEncode(request);
        Call<UserOrderCreate.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).POST_ORDER_CERATE_LIST(signs, version, appKey, body);
        call.enqueue(new NetZCallbackCommon<UserOrderCreate.Response>(UserOrderCreate.Response.class));
        ActivityCallUtils.getCallManager().addCall(call);
    }

    /**
     * Same inputs as POST_ORDER_CERATE_LIST but uses the SAP_API_DECRYPT_ID base and a Call of
     * String, so the caller's callback receives the raw body text instead of a NetZCallbackCommon
     * handling a typed response.
     */
    public static void POST_ORDER_CERATE_LISTs(UserOrderCreate.Request request, Callback callback) {
        String signs = UserConfigEntity.getInstance().getSessionKey();
        if (signs == null) signs = "test";
        long version = DateFormatUtils.getTimeStamp();
        String appKey = "test";//appkey
        RequestBody body = NetPrarmUtils.createNotEncode(request);
        Call<String> call = NetUtils.get(UrlConstants.SAP_API_DECRYPT_ID).POST_ORDER_CERATE_LISTs(signs, version, appKey, body);
        // Callback is a raw type, so any callback compiles here; one declared for another body
        // type will fail with a ClassCastException when it reads the String body.
        call.enqueue(callback);
        ActivityCallUtils.getCallManager().addCall(call);

    }

    /**
     * Differs from POST_ORDER_CERATE_LISTs only in the service method it calls; the sign fallback,
     * body and callback handling are the same.
     */
    public static void POST_ORDER_CERATE_LIST_NEW(UserOrderCreate.Request request, Callback callback) {
        String signs = UserConfigEntity.getInstance().getSessionKey();
        if (signs == null) signs = "test";
        long version = DateFormatUtils.getTimeStamp();
        String appKey = "test";//appkey
        RequestBody body = NetPrarmUtils.createNotEncode(request);
        Call<String> call = NetUtils.get(UrlConstants.SAP_API_DECRYPT_ID).POST_ORDER_CERATE_LIST_NEW(signs, version, appKey, body);
        call.enqueue(callback);
        ActivityCallUtils.getCallManager().addCall(call);

    }

    //删除订单
    public static void POST_ORDER_DELETE(String orderid) {
        String signs = UserConfigEntity.getInstance().getSessionKey();
        // Same "test" fallback as order creation when no session key is stored.
        if (signs == null) signs = "test";
        long version = DateFormatUtils.getTimeStamp();
        String appKey = "test";//appkey
        // The service method used for deletion is DETEL_ORDER_DELETE; orderid is passed through
        // unchecked.
        Call<UserOrderDelete.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).DETEL_ORDER_DELETE(signs, version, orderid, appKey);
        call.enqueue(new NetZCallbackCommon<UserOrderDelete.Response>(UserOrderDelete.Response.class));
        ActivityCallUtils.getCallManager().addCall(call);
    }

    //查看订单详情
    public static void GET_ORDER_DETIAL(String orderId) {
        String signs = UserConfigEntity.getInstance().getSessionKey();
        if (signs == null) signs = "test";
        long version = DateFormatUtils.getTimeStamp();
        String appKey = "test";//appkey
        // orderId is forwarded unchecked, with the same sign fallback as deletion.
        Call<UserOrderDetail.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_ORDER_DETIAL(signs, version, orderId, appKey);
        call.enqueue(new NetZCallbackCommon<UserOrderDetail.Response>(UserOrderDetail.Response.class));
        ActivityCallUtils.getCallManager().addCall(call);
    }

    //获取用户详情
    public static void GET_USERINFO_LIST(String signs) {
        // The sign comes from the caller, not from UserConfigEntity.
        String sign = signs;
        long version = DateFormatUtils.getTimeStamp();
        String appKey = "test";//appkey
        Call<UserInfo.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_USERINFO_LIST(sign, version, appKey);
        call.enqueue(new NetZCallbackCommon<UserInfo.Response>(UserInfo.Response.class));
        ActivityCallUtils.getCallManager().addCall(call);
    }
    //获取地址列表

    public static void GET_ADDRESS_LIST(int currentpage, long timesTamp, String sign) {
        String signs = sign;
        long version = DateFormatUtils.getTimeStamp();
        String appKey = "test";//appkey
        int pageNu = currentpage;
        Call<UserAddressList.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_ADDRESS_LIST(signs, version, pageNu, appKey);
        // The second constructor argument passes timesTamp along with the response class.
        call.enqueue(new NetZCallbackCommon<UserAddressList.Response>(UserAddressList.Response.class, timesTamp));
        ActivityCallUtils.getCallManager().addCall(call);
    }

    //更新地址
    public static void POST_UPDATE_ADDRESS_CURD(UserAddressCurd.Request request) {
        // No fallback here: whatever getSessionKey returns, null included, is passed as the sign.
        String signs = UserConfigEntity.getInstance().getSessionKey();
        long version = DateFormatUtils.getTimeStamp();
        String appKey = "test";//appkey
        RequestBody body = NetPrarmUtils.createNotEncode(request);
        // Update, add and delete all expect UserAddressCurd.Response, so the response type alone
        // does not tell which of them ran.
        Call<UserAddressCurd.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).POST_UPDATE_ADDRESS_CURD(signs, version, appKey, body);
        call.enqueue(new NetZCallbackCommon<UserAddressCurd.Response>(UserAddressCurd.Response.class));
        ActivityCallUtils.getCallManager().addCall(call);
    }

    //删除地址
    public static void DELETE_ADDRESS_CURD(String id, long timesTamp) {
        // As in the update method, a missing session key is sent as null.
        String signs = UserConfigEntity.getInstance().getSessionKey();
        long version = DateFormatUtils.getTimeStamp();
        String appKey = "test";//appkey
        Call<UserAddressCurd.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).DELETE_ADDRESS_CURD(signs, version, id, appKey);
        // timesTamp goes to the callback, as in GET_ADDRESS_LIST, and is not part of the request.
        call.enqueue(new NetZCallbackCommon<UserAddressCurd.Response>(UserAddressCurd.Response.class, timesTamp));
        ActivityCallUtils.getCallManager().addCall(call);

    }

    //添加地址
    public static void PUT_ADD_ADDRESS_CURD(UserAddressCurd.Request request) {
        // Add shares the request and response types of update; only the service method
        // PUT_ADD_ADDRESS_CURD differs.
        String signs = UserConfigEntity.getInstance().getSessionKey();
        long version = DateFormatUtils.getTimeStamp();
        String appKey = "test";//appkey
        RequestBody body = NetPrarmUtils.createNotEncode(request);
        Call<UserAddressCurd.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).PUT_ADD_ADDRESS_CURD(signs, version, appKey, body);
        call.enqueue(new NetZCallbackCommon<UserAddressCurd.Response>(UserAddressCurd.Response.class));
        ActivityCallUtils.getCallManager().addCall(call);
    }


    //获取退款列表
    public static void GET_AFTER_SALE_LIST(int currentpage, String sign) {
        // The sign comes from the caller; currentpage is forwarded unchecked as the page number.
        String signs = sign;
        long version = DateFormatUtils.getTimeStamp();
        String appKey = "test";//appkey
        int pageNu = currentpage;
        Call<UserAfterSale.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_AFTER_SALE_LIST(signs, version, pageNu, appKey);
        call.enqueue(new NetZCallbackCommon<UserAfterSale.Response>(UserAfterSale.Response.class));
        ActivityCallUtils.getCallManager().addCall(call);
    }

    //换货
    public static void POST_GOODS_FIX(UserFixChangeExit.Request request) {
        String signs = UserConfigEntity.getInstance().getSessionKey();
        long version = DateFormatUtils.getTimeStamp();
        String appKey = "test";//appkey
        RequestBody body = NetPrarmUtils.createNotEncode(request);
        // POST_GOODS_FIX, POST_GOODS_SHANAGE and POST_GOODS_REFUNDS take the same
        // UserFixChangeExit request and response types and differ only in the service method they
        // call.
        Call<UserFixChangeExit.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).POST_GOODS_FIX(signs, version, appKey, body);
        call.enqueue(new NetZCallbackCommon<UserFixChangeExit.Response>(UserFixChangeExit.Response.class));
        ActivityCallUtils.getCallManager().addCall(call);
    }

    //质保
    public static void POST_GOODS_SHANAGE(UserFixChangeExit.Request request) {
        String signs = UserConfigEntity.getInstance().getSessionKey();
        long version = DateFormatUtils.getTimeStamp();
        String appKey = "test";//appkey
        RequestBody body = NetPrarmUtils.createNotEncode(request);
        // Same request shape as the exchange call above, sent through POST_GOODS_SHANAGE.
        Call<UserFixChangeExit.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).POST_GOODS_SHANAGE(signs, version, appKey, body);
        call.enqueue(new NetZCallbackCommon<UserFixChangeExit.Response>(UserFixChangeExit.Response.class));
        ActivityCallUtils.getCallManager().addCall(call);
    }


    //退货
    public static void POST_GOODS_REFUNDS(UserFixChangeExit.Request request) {
        String signs = UserConfigEntity.getInstance().getSessionKey();
        long version = DateFormatUtils.getTimeStamp();
        String appKey = "test";//appkey
        RequestBody body = NetPrarmUtils.createNotEncode(request);
        // Same request shape again, sent through POST_GOODS_REFUNDS.
        Call<UserFixChangeExit.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).POST_GOODS_REFUNDS(signs, version, appKey, body);
        call.enqueue(new NetZCallbackCommon<UserFixChangeExit.Response>(UserFixChangeExit.Response.class));
        ActivityCallUtils.getCallManager().addCall(call);
    }

    //退货流程
    public static void GET_SALE_PROCESS(String customerId) {
        String signs = UserConfigEntity.getInstance().getSessionKey();
        long version = DateFormatUtils.getTimeStamp();
        String appKey = "test";//appkey
        // customerId is forwarded unchecked; the sign is the session key, with no null fallback.
        Call<UserAfterSaleProcess.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_SALE_PROCESS(signs, version, customerId, appKey);
        call.enqueue(new NetZCallbackCommon<UserAfterSaleProcess.Response>(UserAfterSaleProcess.Response.class));
        ActivityCallUtils.getCallManager().addCall(call);
    }

    //优惠券
    public static void GET_COUPON_LIST(int currentpage, String sign) {
        String signs = sign;
        long version = DateFormatUtils.getTimeStamp();
        // Here the appKey argument carries the session key instead of the fixed value used
        // elsewhere, while the sign still comes from the caller; with no stored key, null is sent
        // as appKey.
        String appKey = UserConfigEntity.getInstance().getSessionKey();//appkey 动态
        int pageNu = currentpage;
        Call<UserCouponList.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_COUPON_LIST(signs, version, pageNu, appKey);
        call.enqueue(new NetZCallbackCommon<UserCouponList.Response>(UserCouponList.Response.class));
        ActivityCallUtils.getCallManager().addCall(call);
    }

    //质保卡
    public static void GET_WARRANTY_CARD_LIST(String currentpage, String sign) {
        String signs = sign; //签名
        long version = DateFormatUtils.getTimeStamp();
        String appKey = "test";//appkey
        // The page number is a String in this method and is passed as received, with no numeric
        // parsing or check.
        String pageNu = currentpage;
        Call<UserFixCard.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_WARRANTY_CARD_LIST(signs, version, pageNu, appKey);
        call.enqueue(new NetZCallbackCommon<UserFixCard.Response>(UserFixCard.Response.class));
        ActivityCallUtils.getCallManager().addCall(call);
    }

    //邀请码
    public static void GET_INVITE_CODE_LIST(String sign) {
        String signs = sign; //签名
        long version = DateFormatUtils.getTimeStamp();
        String appKey = "test";//appkey
        // Calls GET_INVITE_CODE_LISTS with the caller's sign and expects UserInviteCode;
        // GET_INVITE_CODE below uses the session key and expects UserInvite.
        Call<UserInviteCode.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_INVITE_CODE_LISTS(signs, version, appKey);
        call.enqueue(new NetZCallbackCommon<UserInviteCode.Response>(UserInviteCode.Response.class));
        ActivityCallUtils.getCallManager().addCall(call);
    }


    //物流
    public static void GET_TRACK(String orderId) {
        String signs = UserConfigEntity.getInstance().getSessionKey(); //签名
        long version = DateFormatUtils.getTimeStamp();
        String appKey = "test";//appkey
        // orderId is forwarded unchecked; the session key is used as the sign without a fallback.
        Call<UserTarckList.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_TRACK(signs, version, orderId, appKey);
        call.enqueue(new NetZCallbackCommon<UserTarckList.Response>(UserTarckList.Response.class));
        ActivityCallUtils.getCallManager().addCall(call);
    }


    /**
     * Takes no arguments and signs with the stored session key; the response type is UserInvite,
     * not the UserInviteCode of GET_INVITE_CODE_LIST.
     */
    public static void GET_INVITE_CODE() {
        String signs = UserConfigEntity.getInstance().getSessionKey(); //签名
        long version = DateFormatUtils.getTimeStamp();
        String appKey = "test";//appkey
        Call<UserInvite.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_INVITE_CODE(signs, version, appKey);
        call.enqueue(new NetZCallbackCommon<UserInvite.Response>(UserInvite.Response.class));
        ActivityCallUtils.getCallManager().addCall(call);
    }

    //确认收货
    public static void POST_COMFORM_RECEIVED(ComfirmReceive.Request request) {
        String signs = UserConfigEntity.getInstance().getSessionKey(); //签名
        long version = DateFormatUtils.getTimeStamp();
        String appKey = "test";//appkey
        // The receipt-confirmation request object becomes the HTTP body the same way as in the
        // other POST methods.
        RequestBody body = NetPrarmUtils.createNotEncode(request);
        Call<ComfirmReceive.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).POST_COMFORM_RECEIVED(signs, version, appKey, body);
        call.enqueue(new NetZCallbackCommon<ComfirmReceive.Response>(ComfirmReceive.Response.class));
        ActivityCallUtils.getCallManager().addCall(call);
    }
}
