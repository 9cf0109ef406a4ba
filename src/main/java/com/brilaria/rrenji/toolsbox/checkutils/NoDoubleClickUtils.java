/*
 * Detects rapid repeat clicks by comparing each call's time with the previous call's time, which
 * is kept in one static field shared by all callers.
 */
package com.brilaria.rrenji.toolsbox.checkutils;

/**
 * 连续点击判断
 */
public class NoDoubleClickUtils {
    private static long lastClickTime;
    private static final int SPACE_TIME = 800;

    /**
     * 初始化最后点击时间为零
     */
    public static void initLastClickTime() {
        lastClickTime = 0;
    }

    /**
     * 判断是否是快速点击，里面记录最后一次点击的时间
     *
     * @return 是否可以判定为快速点击
     */
    public synchronized static boolean isDoubleClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        // Only a gap over 800 ms counts as a normal click. For example, calls at 1000 and 1500 ms
        // make the second return true. Every call updates lastClickTime.
        if ((currentClickTime - lastClickTime) > SPACE_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }
}
