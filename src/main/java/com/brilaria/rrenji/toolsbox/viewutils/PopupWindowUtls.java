/*
 * Shows a CommonPopView sized to the full screen over a given view and later dismisses it. Both
 * methods share one static popup, so dismissing affects only the most recently shown one.
 */
package com.brilaria.rrenji.toolsbox.viewutils;

import android.app.Activity;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.brilaria.rrenji.frame.widget.CommonPopView;

public class PopupWindowUtls {

    static CommonPopView pop;

    /**
     * Width and height are taken from the activity's default display, so the popup spans the whole
     * screen.
     */
    public static void showPrograss(Activity context, View view) {
        WindowManager wm = context.getWindowManager();
        Display d = wm.getDefaultDisplay();
        pop = new CommonPopView(context, d.getWidth(), d.getHeight());
        pop.showPopView(view);
    }

    /**
     * Does nothing if showPrograss has never been called.
     */
    public static void dimssPrograss() {
        if (pop != null)
            pop.dimssPopView();
    }

}
