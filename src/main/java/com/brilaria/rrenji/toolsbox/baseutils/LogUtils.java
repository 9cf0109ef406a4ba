package com.brilaria.rrenji.toolsbox.baseutils;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.brilaria.rrenji.admin.application.SBKApplication;

/**
 * 日志工具, 只在可调试(debuggable)的包里输出
 */
public class LogUtils {

    /**
     * Starts true, so calls made before init still log, and init can only turn logging off.
     */
    private static boolean isOpen = true;

    /**
     * 在 Application.onCreate 里调用(SBKApplication.mContext 已赋值之后)
     */
    public static void init() {
        isOpen = (SBKApplication.mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void I(String tag, String msg) {
        if (isOpen) {
            // String.valueOf turns a null message into the text "null" before it reaches Log.
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void E(String tag, String msg) {
        if (isOpen) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    /**
     * 调用处的位置, 如 "[NetPrarmUtils.java:187] "
     */
    public static String getLogAddress() {
        // Frame 0 is this method itself, so frame 1 is the code that called getLogAddress.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        return "[" + caller.getFileName() + ":" + caller.getLineNumber() + "] ";
    }
}
