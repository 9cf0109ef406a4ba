/*
 * Starts the network requests for the community list: a banner list, a paged post list, and adding
 * one like or one read to a post. Each static method follows the same steps. It builds the sign,
 * version and appKey arguments, gets a service from NetUtils for the UrlConstants.SAP_API_ID_TEST
 * base and creates a Retrofit Call. It then enqueues the call with a NetZCallbackCommon typed to
 * the expected response class and registers it with the ActivityCallUtils call manager. Nothing is
 * returned; results arrive asynchronously through the callback.
 */
package com.brilaria.rrenji.control;

import android.util.ArrayMap;

import com.brilaria.rrenji.admin.constants.UrlConstants;
import com.brilaria.rrenji.module.internet.tect.TectBannerList;
import com.brilaria.rrenji.module.internet.tect.TectList;
import com.brilaria.rrenji.module.internet.tect.TectReadList;
import com.brilaria.rrenji.module.internet.tect.TectZanList;
import com.brilaria.rrenji.toolsbox.baseutils.DateFormatUtils;
import com.brilaria.rrenji.toolsbox.netutils.NetUtils;
import com.brilaria.rrenji.toolsbox.systemutils.ActivityCallUtils;

import retrofit2.Call;

/**
 * Holds only static request starters, with no fields, so each method is independent and can be
 * called in any order.
 */
public class NetTectControl {

    public static void GET_TECT_BANNER_LIST() {
        String sign = "test"; //签名
        // The version argument is a fresh timestamp taken on every call, so each request carries
        // the moment it was built.
        long vesion = DateFormatUtils.getTimeStamp();
        String appKey = "test";//appkey
        Call<TectBannerList.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_TECT_BANNER_LIST(sign, vesion, appKey);
        // enqueue returns at once and the request runs asynchronously; a Retrofit Call can be
        // enqueued only once, so sending again needs a new invocation of this method.
        call.enqueue(new NetZCallbackCommon<TectBannerList.Response>(TectBannerList.Response.class));
        // The same Call object that was just enqueued is handed to the call manager.
        ActivityCallUtils.getCallManager().addCall(call);
    }

    //圈子列表
    public static void GET_TECT_LIST(int currentpage) {
        String sign = "test"; //签名
        long vesion = DateFormatUtils.getTimeStamp();
        String appKey = "test";//appkey
        // currentpage is sent as the page number unchanged; no range check is made here, so zero
        // or negative pages still produce a request.
        int pageNu = currentpage;
        Call<TectList.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_TECT_LIST(sign, vesion, pageNu, appKey);
        call.enqueue(new NetZCallbackCommon<TectList.Response>(TectList.Response.class));
        ActivityCallUtils.getCallManager().addCall(call);
    }

    //赞 +1
    public static void ADD_PRAISE_NUMBER(String communityId) {
        String sign = "test"; //签名
        long vesion = DateFormatUtils.getTimeStamp();
        String appKey = "test";//appkey
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("communityId", communityId);
        // communityId is forwarded unchecked, so a null or empty id still produces a request.
        Call<TectZanList.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).ADD_PRAISE_NUMBER(sign, vesion, communityId, appKey);
        call.enqueue(new NetZCallbackCommon<TectZanList.Response>(TectZanList.Response.class));
        ActivityCallUtils.getCallManager().addCall(call);
    }

    //读 +1
    public static void ADD_READING_NUMBER(String communityId) {
        String sign = "test"; //签名
        long vesion = DateFormatUtils.getTimeStamp();
        String appKey = "test";//appkey
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("communityId", communityId);
        // Same steps as ADD_PRAISE_NUMBER but calls the ADD_READING_NUMBER service method and
        // expects a TectReadList response.
        Call<TectReadList.Response> call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).ADD_READING_NUMBER(sign, vesion, communityId, appKey);
        call.enqueue(new NetZCallbackCommon<TectReadList.Response>(TectReadList.Response.class));
        ActivityCallUtils.getCallManager().addCall(call);
    }


}
