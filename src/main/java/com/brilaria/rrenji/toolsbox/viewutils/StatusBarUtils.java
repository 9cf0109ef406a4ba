/*
 * On Android 5.0 and later, colors the status bar from a color resource without touching layout
 * flags, so content stays below the bar.
 */
package com.brilaria.rrenji.toolsbox.viewutils;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色
 */
public class StatusBarUtils {

    /**
     * @param colorResId 颜色资源 id（R.color.xxx）
     */
    public static void setWindowStatusBarColor(Activity activity, int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // getColor resolves the id without a theme, and an unknown id throws
            // Resources.NotFoundException.
            window.setStatusBarColor(activity.getResources().getColor(colorResId));
        }
    }
}
