/*
 * On Android 5.0 and later, paints the status bar in a given ARGB color and lets the content lay
 * out under it; earlier versions are left untouched.
 */
package com.brilaria.rrenji.toolsbox.systemutils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏设成给定颜色值，内容延伸到状态栏下面（0 为全透明）
 */
public class StatusUtils {

    /**
     * @param color 颜色值（不是资源 id）
     */
    public static void set(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The window must draw system bar backgrounds for setStatusBarColor to have any
            // effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            // These flags extend the layout under the status bar, so the content has to leave room
            // at its own top.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
