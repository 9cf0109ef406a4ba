/*
 * Declares the Retrofit endpoints for password reset, registration, code checking, code sending
 * and order creation, each returning an RxJava Observable of BaseEntity. All values except the
 * request body travel as URL path segments, and the caller supplies a timestamp on every call.
 */
package com.brilaria.rrenji.net;

import com.brilaria.rrenji.module.internet.order.OrderBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {
    @POST("api/rs/user/resetpwd/v1/{timeStamp}/{token}")
    Observable<BaseEntity> resetPaddword(@Path("timeStamp") long timeStamp,
                                         @Path("token") String token,
                                         @Body RequestBody requestBody);

    @POST("api/rs/user/register/v1/{timestamp}")
    Observable<BaseEntity> register(@Path("timestamp") long timeStamp,
                                    @Body RequestBody requestBody);

    /**
     * A GET with no body: session key, timestamp, phone number, code and token all become
     * consecutive path segments.
     */
    @GET("api/rs/checkcode/v1/{sessionKey}/{timeStamp}/{phone}/{code}/{token}")
    Observable<BaseEntity> accountCheckCode(
            @Path("sessionKey") String sessionKey,
            @Path("timeStamp") long timeStamp,
            @Path("phone") String phone,
            @Path("code") String code,
            @Path("token") String token);


    @POST("api/rs/user/register/sendValidateCode/v1/{timeStamp}")
    Observable<BaseEntity> sendCodes(@Path("timeStamp") long timeStamp,
                                    @Body RequestBody requestBody);

    @POST("api/rs/order/create/v1/{sessionKey}/{timestamp}/{token}")
    Observable<BaseEntity<OrderBean>> onCerateOrder(@Path("sessionKey") String sessionKey,
                                                    @Path("token") String token,
                                                    @Path("timestamp") long timeStamp,
                                                    @Body RequestBody requestBody);
}
