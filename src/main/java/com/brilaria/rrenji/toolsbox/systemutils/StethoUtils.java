/*
 * Attaches Stetho network interceptors to OkHttp clients so their HTTP traffic can be inspected.
 * Each method acts only when isOpen is true and its argument is non-null. The okhttp3 builder
 * variant registers through the builder. The other two add straight to an existing client's
 * network interceptor list.
 */
package com.brilaria.rrenji.toolsbox.systemutils;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import okhttp3.OkHttpClient;

/**
 * 描述：Stetho打印器 - 开关
 */
public class StethoUtils {
    // 是否开启
    public static boolean isOpen() {
        // Hard-wired to true, so every add method below acts whenever its argument is non-null.
        return true;
    }

    /**
     * 使用`com.facebook.stetho.okhttp3.StethoInterceptor`，通过addNetworkInterceptor(okhttp3)
     * 对HTTP请求进行打印
     */
    public static final void okhttp3_buildAddStetho(OkHttpClient.Builder okHttpClientBuilder){
        if (isOpen() && okHttpClientBuilder != null)
            okHttpClientBuilder.addNetworkInterceptor(new StethoInterceptor());
    }

    /**
     * 仅针对okhttp2
     * HTTP请求的打印，仅支持addNetworkInterceptor
     */
    public static final void okhttp2_clientAddStetho(com.squareup.okhttp.OkHttpClient okHttpClient) {
        // The interceptor here comes from the okhttp package of Stetho, not the okhttp3 one
        // imported above, to match the okhttp2 client type.
        if (isOpen() && okHttpClient != null)
            okHttpClient.networkInterceptors().add(
                    new com.facebook.stetho.okhttp.StethoInterceptor());
    }

    /**
     * 使用`com.facebook.stetho.okhttp3.StethoInterceptor`，直接加入client的networkInterceptors(okhttp3)
     * 对HTTP请求进行打印
     */
    @Deprecated
    public static final void okhttp3_clientAddStetho(OkHttpClient okHttpClient) {
        if (isOpen() && okHttpClient != null)
            okHttpClient.networkInterceptors().add(
                    new com.facebook.stetho.okhttp3.StethoInterceptor());
    }

}
