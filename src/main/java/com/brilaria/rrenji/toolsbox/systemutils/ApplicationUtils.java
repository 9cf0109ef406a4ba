/*
 * Reports whether this app's process is in the foreground, and can end the app outright.
 * isAppOnForeground scans the running processes for one named like the package and having
 * foreground importance. exitApp calls finishAllActivity, logs, and then ends the process with
 * System.exit.
 */
package com.brilaria.rrenji.toolsbox.systemutils;

import android.app.ActivityManager;
import android.content.Context;

import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;

import java.util.List;

/**
 * 描述：程序工具
 */
public class ApplicationUtils {

    // 程序是否在前台运行
    public boolean isAppOnForeground(Context context) {
        boolean isOnForeground = false;
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A null process list is treated as not in the foreground.
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // A process counts only if its name equals the package name exactly and its importance
            // is IMPORTANCE_FOREGROUND; the first match ends the scan.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                isOnForeground = true;
                break;
            }
        }
        return isOnForeground;
    }

    /**
     * 直接退出APP 不影响其它第三方应用
     */
    public static void exitApp() {
        ActivityManagerUtils.getAppManager().finishAllActivity(); // 结束所有Activity
        LogUtils.I("SAP", "双击关闭APP 返回手机桌面");
        // Must come last: System.exit ends the process, so finishing the activities and writing
        // the log have to happen before it.
        System.exit(0);
    }
}
