/*
 * Reads device and app facts, each straight from a platform API: ANDROID_ID, whether the screen
 * size is tablet class, the version name, the model and the package name.
 */
package com.brilaria.rrenji.toolsbox.systemutils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

/**
 * 设备与应用信息
 */
public class AndroidUtils {

    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 设备标识。IMEI 需要电话权限且新系统已不再提供, 这里用 ANDROID_ID
     */
    public static String getPhoneID(Context context) {
        // Returns exactly the getAndroidID value.
        return getAndroidID(context);
    }

    public static boolean isTablet(Context context) {
        // Keeps only the screen-size bits of screenLayout; large and xlarge pass, while small,
        // normal and undefined fail because their values are lower.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not found gives an empty string rather than an exception.
            return "";
        }
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
