/*
 * Reports screen size from an Activity's default display and converts between dp, sp and pixels
 * with the context's display metrics. Every conversion rounds by adding 0.5 before truncating to
 * int.
 */
package com.brilaria.rrenji.toolsbox.systemutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与单位换算
 */
public class ScreenUtils {

    /**
     * Fills a fresh DisplayMetrics on each call; getMetrics gives the area apps can use, which can
     * leave out system decorations such as the navigation bar.
     */
    private static DisplayMetrics metrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static int screenWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int screenHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    public static Point getScreenSize(Activity activity) {
        DisplayMetrics dm = metrics(activity);
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    /**
     * 1dp 对应的像素数
     */
    public static float getPixelPercent(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static int dp2px(Context context, float dp) {
        // With density 3.0, 10.3 dp gives 30.9 + 0.5 = 31.4, which truncates to 31, and 10.5 dp
        // gives 32; negative inputs truncate toward zero, so -1 dp at density 2 gives -1.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity also includes the user's font size setting, so the same value can give a
        // different result from dp2px.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int px2sp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
