/*
 * Turns a location error code into a one-button dialog on the given BaseActivity. Codes 12, 4 or
 * 13, and 14 pick specific string resources, and every other code falls to a default message.
 */
package com.brilaria.rrenji.toolsbox.locationutils;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.frame.activity.BaseActivity;
import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;

public class LocationFailTip {
    /**
     * 根据不同的错误码提供不同的提示
     * 4、13 网络问题
     * 12 定位权限被禁止
     * 14 GPS定位失败
     * 其他 默认提示
     */
    public static void showTipDialog(BaseActivity context, int errorCode) {
        switch (errorCode) {
            case 12:
                showTipMessag(context, context.getString(R.string.location_fail_not_have_permission));
                break;
            case 4:
            case 13:
                showTipMessag(context, context.getString(R.string.location_fail_not_have_network));
                break;
            case 14:
                showTipMessag(context, context.getString(R.string.location_fail_not_have_gps));
                break;
            default:
                showTipMessag(context, context.getString(R.string.location_fail_default));
                break;
        }
    }

    private static void showTipMessag(BaseActivity context, String message) {
        // No callback is passed, so tapping the button runs nothing from this class. LocationUtil
        // calls showTipDialog from its failure branch.
        DialogUtils.get().showPositiveDialog(context, message, context.getString(R.string.submit), null);
    }
}
