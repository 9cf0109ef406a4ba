package com.brilaria.rrenji.zothertest;

import com.brilaria.rrenji.admin.constants.UrlConstants;
import com.brilaria.rrenji.module.internet.account.AccountNewLoginNew;
import com.brilaria.rrenji.module.internet.tect.TectBannerList;
import com.brilaria.rrenji.toolsbox.baseutils.DateFormatUtils;
import com.brilaria.rrenji.toolsbox.netutils.NetPrarmUtils;
import com.brilaria.rrenji.toolsbox.netutils.NetUtils;
import com.brilaria.rrenji.toolsbox.systemutils.ActivityCallUtils;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描    述：逻辑层 所有后台数据 内容都放在此 进行数据处理
 */
public class TestControl<T> {

    /**
     * success receives the response body. Retrofit calls onResponse for any HTTP status, so an
     * error status reports failure, as does onFailure when no response arrives.
     */
    public static void GET_TECT_BANNER_LIST(String id, final InterfaceCallback interfaceCallback) {
        Call<TectBannerList.Response> _call = NetUtils.get(UrlConstants.SAP_API_ID_TEST).GET_TECT_BANNER_LIST("test", DateFormatUtils.getTimeStamp(), "test");
        _call.enqueue(new Callback<TectBannerList.Response>() {
            @Override
            public void onResponse(Call<TectBannerList.Response> call, Response<TectBannerList.Response> response) {
                if (response.isSuccessful()) {
                    interfaceCallback.success(response.body());
                } else {
                    interfaceCallback.fail();
                }
            }
            @Override
            public void onFailure(Call<TectBannerList.Response> call, Throwable t) {
                interfaceCallback.fail();
            }
        });
        // Registered with the call manager only after enqueue. GET_TECT_BANNER_LIST3 registers
        // its call the same way.
        ActivityCallUtils.getCallManager().addCall(_call);
    }

    public static void GET_TECT_BANNER_LIST3(AccountNewLoginNew.Request request, Class request2,  final InterfaceCallback interfaceCallback) {
        // The body sent is the one NetPrarmUtils.create2 builds from the request.
        RequestBody _bodyEncrypt = NetPrarmUtils.create2(request);
        Call<AccountNewLoginNew.Response> _call = NetUtils.get(UrlConstants.SAP_API_DECRYPT_ID).POST_ACCOUNT_LOGIN(DateFormatUtils.getTimeStamp(), _bodyEncrypt);
        _call.enqueue(new Callback<AccountNewLoginNew.Response>() {
            @Override
            public void onResponse(Call<AccountNewLoginNew.Response> call, Response<AccountNewLoginNew.Response> response) {
                // A successful HTTP response passes its body on; an error status reports failure.
                if (response.isSuccessful()) {
                    interfaceCallback.success(response.body());
                } else {
                    interfaceCallback.fail();
                }
            }
            @Override
            public void onFailure(Call<AccountNewLoginNew.Response> call, Throwable t) {
                interfaceCallback.fail();
            }
        });
        ActivityCallUtils.getCallManager().addCall(_call);
    }
}
