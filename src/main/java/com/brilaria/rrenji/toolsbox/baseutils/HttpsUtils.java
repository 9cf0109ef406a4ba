/*
 * Builds one OkHttp client on first use, with fixed timeouts, and hands the same instance to every
 * later caller.
 */
package com.brilaria.rrenji.toolsbox.baseutils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 图片加载(Glide)共用的 OkHttp 客户端, 使用系统默认的证书校验
 */
public class HttpsUtils {

    private static OkHttpClient okHttpClient;

    /**
     * Synchronized, so two threads arriving first at the same time cannot each build their own
     * client.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // 15 seconds to connect, and 20 seconds each for reads and writes.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }
}
