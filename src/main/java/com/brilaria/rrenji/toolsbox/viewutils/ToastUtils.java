/*
 * Shows short messages through one reused static Toast, so a new message replaces the current text
 * instead of stacking another toast.
 */
package com.brilaria.rrenji.toolsbox.viewutils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    private static Toast mToast;

    /**
     * A null or empty info shows nothing; an optional first LENGTH value sets the duration and
     * otherwise LENGTH_SHORT is used, for example showToast(ctx, "Saved") shows briefly.
     */
    public static void showToast(Context context, String info, int... LENGTH) {
        if (!TextUtils.isEmpty(info)) {
            if (null == mToast) {
                // The toast is created once from the application context rather than the caller's
                // context, so the static field keeps no reference to an activity.
                mToast = Toast.makeText(context.getApplicationContext(), info,
                        LENGTH != null && LENGTH.length > 0 ? LENGTH[0] : Toast.LENGTH_SHORT);
            } else {
                // Later calls update the existing toast's text and duration before showing it
                // again.
                mToast.setText(info);
                mToast.setDuration(LENGTH != null && LENGTH.length > 0 ? LENGTH[0] :
                        Toast.LENGTH_SHORT);
            }
            mToast.show();
        }
    }

}
