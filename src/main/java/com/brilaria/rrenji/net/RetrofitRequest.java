/*
 * Holds one eagerly created instance that builds a Retrofit client over OkHttp in init and exposes
 * one method per ApiService endpoint. init must run before any request method, since those methods
 * call the ApiService it creates. Each request method builds a body (plain JSON, or AES-encrypted
 * JSON in register), adds a timestamp and path values, and applies the RxSchedulers transformer.
 * It then forwards the BaseObserver's success or error callback to the caller's ResultListener. A
 * private converter factory lets endpoints return JSONObject or Bitmap, and Gson handles every
 * other response type.
 */
package com.brilaria.rrenji.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.brilaria.rrenji.admin.constants.UrlConstants;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.module.internet.account.AccountNewRegisterNew;
import com.brilaria.rrenji.module.internet.account.AccountNewResetPwd;
import com.brilaria.rrenji.module.internet.account.AccountNewSendCode;
import com.brilaria.rrenji.module.internet.order.OrderBean;
import com.brilaria.rrenji.module.internet.user.UserOrderCreate;
import com.brilaria.rrenji.toolsbox.baseutils.DateFormatUtils;
import com.brilaria.rrenji.toolsbox.baseutils.GsonUtils;
import com.brilaria.rrenji.toolsbox.checkutils.AESCipher;
import com.brilaria.rrenji.toolsbox.checkutils.MD5Util;

import io.reactivex.Observable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.security.cert.X509Certificate;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitRequest {
    public static final String TAG = RetrofitRequest.class.getSimpleName();
    /**
     * Created when the class loads, so getInstance never returns null; the private constructor
     * keeps this the only instance.
     */
    private static RetrofitRequest ourInstance = new RetrofitRequest();

    public static RetrofitRequest getInstance() {
        return ourInstance;
    }

    /**
     * Null until init runs. Each request method dereferences it inside its try block, so a call
     * before init throws a NullPointerException that is caught and printed, and the listener gets
     * no callback.
     */
    private ApiService mApi;
    private Context mContext;

    /**
     * Calling this again builds a fresh client and replaces mApi with it.
     */
    public void init(Context context) {
        mContext = context;
        // Bodies are logged in full only when the application's flags have FLAG_DEBUGGABLE set;
        // otherwise nothing is logged. Connect and read time out after 30 seconds, write after 60.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(
                        new HttpLoggingInterceptor().setLevel((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE))
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .build();

        // Retrofit asks converter factories in the order they were added, and the Gson factory
        // accepts any type. MyConverters must therefore come first, or JSONObject and Bitmap
        // responses would never reach it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlConstants.BASE_URL.DEFAULT_SERVER_ADDRESS2)
                .client(okHttpClient)
                .addConverterFactory(new MyConverters())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        mApi = retrofit.create(ApiService.class);
    }

    private RetrofitRequest() {

    }

    public static class TrustAllCerts implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    // 请求体为 AES 加密后的 JSON
    public static RequestBody create2(Object mquest) {
        // Serializes with GsonUtils, encrypts the JSON text with AESCipher, and sends the cipher
        // text as the body with the UrlConstants.JSON media type.
        String postJsonString = GsonUtils.toJson(mquest);
        String aesString = "";
        try {
            AESCipher aesCipher = new AESCipher();
            aesString = aesCipher.encrypt(postJsonString);

        } catch (Exception e) {
        }
        // Keeps the plain, unencrypted JSON in the static UrlConstants.JSONPRARM, overwritten by
        // each call.
        UrlConstants.JSONPRARM = postJsonString;

        return RequestBody.create(UrlConstants.JSON, aesString);
    }

    /**
     * Posts the reset request as plain JSON built with Gson, not through create2, so it is not
     * AES-encrypted.
     */
    public void resetPaddword(Context context, AccountNewResetPwd.Request resest, final ResultListener listener) {
        try {
            // Hashes in place, so the caller's request object holds the MD5 hash after this call.
            // Calling twice with the same object would hash the hash.
            resest.password = MD5Util.md5(resest.password);
            long timeStamp = DateFormatUtils.getTimeStamp();
            String token = "test";
            Gson gson = new Gson();
            String reqJson = gson.toJson(resest);
            Observable<BaseEntity> observable = mApi.resetPaddword(timeStamp, token, buildJson(reqJson));
            // BaseObserver's callbacks go straight to the listener; errors are also logged under
            // TAG before being forwarded.
            observable.compose(RxSchedulers.compose()).subscribe(new BaseObserver(context) {
                @Override
                public void onSuccess(BaseEntity result) {
                    listener.onSuccess(result);
                }

                @Override
                public void onError(int code, String message) {
                    Log.d(TAG, "onError code = " + code + " message " + message);
                    listener.onError(code, message);
                }


            });
        } catch (Exception e) {
            // Exceptions thrown while building the request or subscribing end here and are only
            // printed. The listener then receives neither callback. The other request methods
            // handle exceptions the same way.
            e.printStackTrace();
        }

    }

    /**
     * The only request method that sends its body through create2, so the server receives
     * AES-encrypted JSON.
     */
    public void register(Context context, AccountNewRegisterNew.Request request, final ResultListener listener) {
        try {
            Gson gson = new Gson();
            String reqJson = gson.toJson(request);

            long timeStamp = DateFormatUtils.getTimeStamp();
            // create2 serializes the request again with GsonUtils; that output, not the Gson
            // string above, is what gets sent.
            Observable<BaseEntity> observable = mApi.register(timeStamp, create2(request));
            observable.compose(RxSchedulers.compose()).subscribe(new BaseObserver(context) {
                @Override
                public void onSuccess(BaseEntity result) {
                    listener.onSuccess(result);
                }

                @Override
                public void onError(int code, String message) {
                    Log.d(TAG, "onError code = " + code + " message " + message);
                    listener.onError(code, message);
                }


            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is sent in a body: phone number and check code travel in the GET URL together with
     * the session key, timestamp and token.
     */
    public void accountCheckCode(Context context, String phoneNumber, String checkCode, final ResultListener listener) {
        try {

            String sessionKey = "test";

            long timeStamp = DateFormatUtils.getTimeStamp();
            String token = "test";
            Observable<BaseEntity> observable = mApi.accountCheckCode(sessionKey, timeStamp, phoneNumber, checkCode, token);
            observable.compose(RxSchedulers.compose()).subscribe(new BaseObserver(context) {
                @Override
                public void onSuccess(BaseEntity result) {
                    listener.onSuccess(result);
                }

                @Override
                public void onError(int code, String message) {
                    Log.d(TAG, "onError code = " + code + " message " + message);
                    listener.onError(code, message);
                }


            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to send a validation code. The request is serialized with Gson and posted as
     * plain JSON under the current timestamp.
     */
    public void sendCodes(Context context, AccountNewSendCode.Request request, final ResultListener listener) {

        try {
            Gson gson = new Gson();
            String reqJson = gson.toJson(request);
            long timeStamp = DateFormatUtils.getTimeStamp();
            Observable<BaseEntity> observable = mApi.sendCodes(timeStamp, buildJson(reqJson));
            observable.compose(RxSchedulers.compose()).subscribe(new BaseObserver(context) {
                @Override
                public void onSuccess(BaseEntity result) {
                    listener.onSuccess(result);
                }

                @Override
                public void onError(int code, String message) {
                    Log.d(TAG, "onError code = " + code + " message " + message);
                    listener.onError(code, message);
                }


            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The session key is read from UserConfigEntity at call time, so the value sent is whatever
     * that singleton holds when this runs.
     */
    public void onCerateOrder(Context context, UserOrderCreate.Request request, final ResultListener listener) {

        try {
            Gson gson = new Gson();
            String reqJson = gson.toJson(request);
            String sessionKey = UserConfigEntity.getInstance().getSessionKey();
            long timeStamp = DateFormatUtils.getTimeStamp();
            String token = "test";
            Observable<BaseEntity<OrderBean>> observable = mApi.onCerateOrder(sessionKey, token, timeStamp, buildJson(reqJson));
            // The explicit type witness on compose keeps BaseEntity<OrderBean> through the
            // transformer, so the typed BaseObserver<OrderBean> can subscribe.
            observable.compose(RxSchedulers.<BaseEntity<OrderBean>>compose()).subscribe(new BaseObserver<OrderBean>(context) {

                @Override
                public void onSuccess(BaseEntity<OrderBean> result) {
                    listener.onSuccess(result);
                }

                @Override
                public void onError(int code, String message) {
                    Log.d(TAG, "onError code = " + code + " message " + message);
                    listener.onError(code, message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String getReqId() {
        String source = "0123456789abcdefghigklmnopqrstuvwxyzABCDEFGHIGKLMNOPQRSTUVWXYZ";
        String time = String.valueOf(System.currentTimeMillis());
        StringBuffer buffer = new StringBuffer();
        buffer.append(System.currentTimeMillis());
        for (int i = time.length(); i < 16; i++) {
            buffer.append(source.charAt(new Random().nextInt(source.length())));
        }
        return buffer.toString();
    }

    /**
     * Wraps an already serialized JSON string as an application/json body, with no encryption.
     */
    private RequestBody buildJson(String json) {
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

    /**
     * Converter factory for the two response types Gson cannot produce: org.json JSONObject and
     * Android Bitmap.
     */
    private static final class MyConverters
            extends Converter.Factory {


        /**
         * Matches the exact classes only. Returning null tells Retrofit this factory declines the
         * type, so it moves on to the next registered factory, here Gson.
         */
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type == JSONObject.class) {
                return JsonObjectConverter.INSTANCE;
            }
            if (type == Bitmap.class) {
                return BitmapConverter.INSTANCE;
            }

            return null;
        }

        static final class JsonObjectConverter
                implements Converter<ResponseBody, JSONObject> {
            static final JsonObjectConverter
                    INSTANCE = new JsonObjectConverter();

            @Override
            public JSONObject
            convert(ResponseBody value)
                    throws IOException {

                try {
                    // Reads the whole body as one string. A JSONException is rethrown as Gson's
                    // unchecked JsonParseException carrying the same message.
                    return new JSONObject(value.string());
                } catch (JSONException e) {
                    throw new JsonParseException(e.getMessage());
                }
            }
        }

        static final class BitmapConverter
                implements Converter<ResponseBody, Bitmap> {
            static final BitmapConverter
                    INSTANCE = new BitmapConverter();

            @Override
            public Bitmap convert(ResponseBody value)
                    throws IOException {

                // bytes() reads the entire body into memory before decoding.
                final byte[] bytes = value.bytes();

                if (bytes == null) {
                    throw new IOException("response is null");
                }
                final Bitmap bitmap =
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // decodeByteArray returns null when the bytes are not a decodable image. This
                // becomes an IOException, so the call fails instead of delivering a null Bitmap.
                if (bitmap == null) {
                    throw new IOException("fail to decode response");
                }
                return bitmap;
            }
        }
    }
}
