/*
 * Classifies the active network as none, Wi-Fi or other through ConnectivityManager and returns
 * one of the three int constants.
 */
package com.brilaria.rrenji.toolsbox.netutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络连接状态
 */
public class NetConnectUtil {

    /** 无网络 */
    public static final int TYPE_NOT_CONNECT = 0;
    /** WiFi */
    public static final int TYPE_WIFI = 1;
    /** 移动网络等非 WiFi 连接 */
    public static final int TYPE_NOTWIFI = 2;

    public static int getNetState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service, no active network, and an active but unconnected network all give
        // TYPE_NOT_CONNECT.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return TYPE_NOT_CONNECT;
        }
        // Every connected type other than Wi-Fi, such as mobile data, counts as TYPE_NOTWIFI.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? TYPE_WIFI : TYPE_NOTWIFI;
    }
}
