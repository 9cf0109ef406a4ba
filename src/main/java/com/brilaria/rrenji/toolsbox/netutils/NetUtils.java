/*
 * Builds and caches Retrofit proxies of Sap360APIService. Four static fields hold the services for
 * the shared address and four maps hold per-company services, split by the isDecrypt flag or by
 * upload or download. Each service is created on first request and reused until clear drops them
 * all. Per-company and transfer services run on an OkHttp client with the shared disk cache, fixed
 * timeouts, the platform trust manager and an interceptor that logs through NetPrarmUtils.printUrl
 * and can attach a progress listener. Every createRetrofit stores the instance it builds in the
 * static retrofit field.
 */
package com.brilaria.rrenji.toolsbox.netutils;

import com.brilaria.rrenji.admin.application.SBKApplication;
import com.brilaria.rrenji.admin.constants.UrlConstants;
import com.brilaria.rrenji.toolsbox.netutils.progress.ProgressListener;
import com.brilaria.rrenji.toolsbox.netutils.progress.ProgressResponseBody;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 创建网络请求工具类
 */
public class NetUtils {
    /**
     * Last Retrofit instance built by any createRetrofit; each build overwrites it.
     */
    private static Retrofit retrofit;
    private static Sap360APIService retrofitSap360APIServiceNotDecrypt;//不解密
    private static Sap360APIService retrofitSap360APIServiceDecrypt;//解密
    /**
     * The upload and download services are public, so other code can read or reset them directly.
     */
    public static Sap360APIService retrofitSap360APIServiceUpLoad;//上传
    public static Sap360APIService retrofitSap360APIServiceDownLoad;//下载

    /**
     * Per-company caches keyed by the numeric company id, filled lazily and emptied by clear.
     */
    private static Map<Integer, Sap360APIService> NotDecryptPrivate = new HashMap<>();
    private static Map<Integer, Sap360APIService> DecryptPrivate = new HashMap<>();
    public static Map<Integer, Sap360APIService> UpLoadPrivate = new HashMap<>();
    public static Map<Integer, Sap360APIService> DownLoadPrivate = new HashMap<>();

    private static final long SESSION_TIME_OUT_SECONDS = 15;
    private static final long READ_TIME_OUT_SECONDS = 20;
    private static final long WRITE_TIME_OUT_SECONDS = 20;
    /**
     * 80 MiB, that is 83,886,080 bytes.
     */
    private static final long DISK_CACHE_SIZE = 80 * 1024 * 1024;
    private static Cache httpCache;

    /**
     * Creation is synchronized and lazy, so every client built here shares one Cache over the same
     * directory. SBKApplication.mContext must be set before the first call.
     */
    private static synchronized Cache getHttpCache() {
        if (httpCache == null) {
            File cacheDir = new File(SBKApplication.mContext.getCacheDir(), "http");
            httpCache = new Cache(cacheDir, DISK_CACHE_SIZE);
        }
        return httpCache;
    }


    public static Sap360APIService get(String companyId) {
        // Asks the logging interceptor to log the next response; printUrl turns this flag off
        // again.
        UrlConstants.PRINTLOG = true;
        // The id is parsed before the checks, so even the two shared ids must be valid ints or
        // NumberFormatException is thrown.
        int companyIdInt = Integer.valueOf(companyId);
        if (companyId.equals(UrlConstants.SAP_API_ID)) {
            return get(false);
        }
        //解密的公用地址
        else if (companyId.equals(UrlConstants.SAP_API_DECRYPT_ID)) {
            return get(true);
        }
        //彼此独立的地址
        else {
            return get(companyIdInt, false);
        }
    }

    /**
     * Services are rebuilt on the next get call after this.
     */
    public static void clear() {
        retrofitSap360APIServiceNotDecrypt = null;//不解密
        retrofitSap360APIServiceDecrypt = null;//解密
        retrofitSap360APIServiceUpLoad = null;//上传
        retrofitSap360APIServiceDownLoad = null;//下载
        NotDecryptPrivate.clear();
        DecryptPrivate.clear();
        UpLoadPrivate.clear();
        DownLoadPrivate.clear();
    }

    //是否需要解密 普通地址
    private static Sap360APIService get(boolean isDecrypt) {
        // isDecrypt picks which of two shared singletons is returned; neither is created until it
        // is first asked for.
        Sap360APIService retrofitSap360APIService;
        if (isDecrypt) {
            if (retrofitSap360APIServiceDecrypt == null) {
                retrofitSap360APIServiceDecrypt = createRetrofit(isDecrypt, null).create(Sap360APIService.class);
            }
            retrofitSap360APIService = retrofitSap360APIServiceDecrypt;
        } else {
            if (retrofitSap360APIServiceNotDecrypt == null) {
                retrofitSap360APIServiceNotDecrypt = createRetrofit(isDecrypt, null).create(Sap360APIService.class);
            }
            retrofitSap360APIService = retrofitSap360APIServiceNotDecrypt;
        }
        return retrofitSap360APIService;
    }

    /**
     * Shared-address services use their own client with only body-level logging, so they bypass
     * the disk cache, timeouts and interceptor of getOkHttpClient. Their base is
     * DEFAULT_SERVER_ADDRESS2.
     */
    private static Retrofit createRetrofit(boolean isDecrypt, ProgressListener mProgressListener) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(UrlConstants.BASE_URL.DEFAULT_SERVER_ADDRESS2)
                .addConverterFactory(GsonConverterFactory.create()).client(client);
        if (isDecrypt) {
            builder.addConverterFactory(ScalarsConverterFactory.create());
        } else {
            builder.addConverterFactory(GsonConverterFactory.create());
        }
        retrofit = builder.build();
        return retrofit;
    }

    //普通地址上传和下载
    private static Sap360APIService get(int upOrDown, ProgressListener mProgressListener) {
        Sap360APIService retrofitSap360APIService = null;
        if (UrlConstants.SAP_API_UPLOAD_TPYE == upOrDown) {
            if (retrofitSap360APIServiceUpLoad == null) {
                retrofitSap360APIServiceUpLoad = createRetrofit(upOrDown, mProgressListener).create(Sap360APIService.class);
            }
            retrofitSap360APIService = retrofitSap360APIServiceUpLoad;
        } else if (UrlConstants.SAP_API_DOWNLOAD_TYPE == upOrDown) {
            if (retrofitSap360APIServiceDownLoad == null) {
                retrofitSap360APIServiceDownLoad = createRetrofit(upOrDown, mProgressListener).create(Sap360APIService.class);
            }
            retrofitSap360APIService = retrofitSap360APIServiceDownLoad;
        }
        return retrofitSap360APIService;
    }

    private static Retrofit createRetrofit(int upOrDown, ProgressListener mProgressListener) {
        String urlTemp = UrlConstants.BASE_URL.DEFAULT_SERVER_ADDRESS;
        if (UrlConstants.SAP_API_UPLOAD_TPYE == upOrDown) {
            urlTemp = UrlConstants.BASE_URL.UP_SERVER_ADDRESS;
        }
        if (UrlConstants.SAP_API_DOWNLOAD_TYPE == upOrDown) {
            urlTemp = UrlConstants.BASE_URL.DOWN_SERVER_ADDRESS;
        }
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(urlTemp).client(getOkHttpClient(mProgressListener));
        if (UrlConstants.SAP_API_UPLOAD_TPYE == upOrDown) {
            builder.addConverterFactory(GsonConverterFactory.create());
        }
        retrofit = builder.build();
        return retrofit;
    }

    //独立地址
    private static Sap360APIService get(int companyId, boolean isDecrypt) {
        // The id goes through getBaseUrlByCompanyId with SAP_API_NO_TPYE to find the base URL. The
        // first service built for an id is kept.
        Sap360APIService retrofitSap360APIService = null;
        if (isDecrypt == false) {
            if (NotDecryptPrivate.get(companyId) == null) {
                String baseUrl = NetPrarmUtils.getBaseUrlByCompanyId(companyId, UrlConstants.SAP_API_NO_TPYE);
                NotDecryptPrivate.put(companyId, createRetrofit(baseUrl, isDecrypt, null).create(Sap360APIService.class));
            }
            retrofitSap360APIService = NotDecryptPrivate.get(companyId);
        } else {
            if (DecryptPrivate.get(companyId) == null) {
                String baseUrl = NetPrarmUtils.getBaseUrlByCompanyId(companyId, UrlConstants.SAP_API_NO_TPYE);
                DecryptPrivate.put(companyId, createRetrofit(baseUrl, isDecrypt, null).create(Sap360APIService.class));
            }
            retrofitSap360APIService = DecryptPrivate.get(companyId);
        }
        return retrofitSap360APIService;
    }

    /**
     * isDecrypt chooses the Scalars converter, so responses come back as plain strings; otherwise
     * Gson parses them into objects.
     */
    private static Retrofit createRetrofit(String basurl, boolean isDecrypt, ProgressListener mProgressListener) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(NetPrarmUtils.getBaseUrl(basurl))
                .client(getOkHttpClient(mProgressListener));
        if (isDecrypt) {
            builder.addConverterFactory(ScalarsConverterFactory.create());
        } else {
            builder.addConverterFactory(GsonConverterFactory.create());
        }
        retrofit = builder.build();
        return retrofit;
    }

    //独立地址 上传下载
    public static Sap360APIService get(int companyId, int upOrDown, ProgressListener mProgressListener) {
        // Returns null when upOrDown is neither the upload nor the download type. The listener is
        // only used when a company's service is first built, so later calls for the same id and
        // direction keep the first listener.
        Sap360APIService retrofitSap360APIService = null;

        if (UrlConstants.SAP_API_UPLOAD_TPYE == upOrDown) {
            if (UpLoadPrivate.get(companyId) == null) {
                String baseUrl = NetPrarmUtils.getBaseUrlByCompanyId(companyId, upOrDown);
                UpLoadPrivate.put(companyId, createRetrofit(baseUrl, upOrDown, mProgressListener).create(Sap360APIService.class));
            }
            retrofitSap360APIService = UpLoadPrivate.get(companyId);
        } else if (UrlConstants.SAP_API_DOWNLOAD_TYPE == upOrDown) {
            if (DownLoadPrivate.get(companyId) == null) {
                String baseUrl = NetPrarmUtils.getBaseUrlByCompanyId(companyId, upOrDown);
                DownLoadPrivate.put(companyId, createRetrofit(baseUrl, upOrDown, mProgressListener).create(Sap360APIService.class));
            }
            retrofitSap360APIService = DownLoadPrivate.get(companyId);
        }
        return retrofitSap360APIService;
    }

    /**
     * Only uploads get a Gson converter. A download service has only Retrofit's built-in
     * converters, so its methods must return types such as ResponseBody.
     */
    private static Retrofit createRetrofit(String basurl, int upOrDown, ProgressListener mProgressListener) {
        try {
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(NetPrarmUtils.getBaseUrl(basurl))
                    .client(getOkHttpClient(mProgressListener));
            if (UrlConstants.SAP_API_UPLOAD_TPYE == upOrDown) {
                builder.addConverterFactory(GsonConverterFactory.create());
            }
            retrofit = builder.build();
        } catch (Exception e) {
            retrofit = null;
        }
        return retrofit;
    }

    private static OkHttpClient getOkHttpClient(ProgressListener mProgressListener) {
        // newBuilder keeps the cache, timeouts, TLS settings and interceptor of
        // getUnsafeOkHttpClient. configureHttpCache then sets them again and adds a second
        // interceptor carrying mProgressListener.
        return configureHttpCache(getUnsafeOkHttpClient().newBuilder(), mProgressListener);
    }

    public static OkHttpClient getUnsafeOkHttpClient() {
        // A null KeyStore makes the factory use the platform's default trust store. Its first
        // trust manager is used both to build the TLS context and as the client's X509 trust
        // manager, and any setup failure is rethrown as RuntimeException.
        try {
            // Use the platform's default trust manager to validate certificate chains
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            final X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.sslSocketFactory(sslSocketFactory, trustManager);
            return configureHttpCache(builder, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sets the shared cache and the 15 s connect, 20 s read and 20 s write timeouts, then adds an
     * application interceptor. It returns the built client, not the builder.
     */
    private static OkHttpClient configureHttpCache(OkHttpClient.Builder client, final ProgressListener mProgressListener) {
        client.cache(getHttpCache());
        client.connectTimeout(SESSION_TIME_OUT_SECONDS, TimeUnit.SECONDS);
        client.readTimeout(READ_TIME_OUT_SECONDS, TimeUnit.SECONDS);
        client.writeTimeout(WRITE_TIME_OUT_SECONDS, TimeUnit.SECONDS);
        client.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The request is sent first, so logging sees the final status; printUrl reads and
                // clears JSONPRARM here.
                Response orginalResponse = chain.proceed(chain.request());
                NetPrarmUtils.printUrl(chain, orginalResponse);
                // With a listener, the body is wrapped in ProgressResponseBody with that listener,
                // while newBuilder copies the status and headers unchanged.
                if (mProgressListener != null) {
                    return orginalResponse.newBuilder()
                            .body(new ProgressResponseBody(orginalResponse.body(), mProgressListener))
                            .build();
                }
                return orginalResponse;
            }
        });
        return client.build();
    }
}
