/*
 * Fills the UserConfigEntity singleton with device, app and screen values, and checks one of them
 * afterwards. getPhoneInfo stores the phone ID as the guide and logs everything it gathered.
 * checkAndroidID later only reports whether that guide is present. So the result depends on
 * getPhoneInfo having run first, or on the singleton having been restored with a guide.
 */
package com.brilaria.rrenji.toolsbox.programutls;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;
import com.brilaria.rrenji.toolsbox.systemutils.AndroidUtils;
import com.brilaria.rrenji.toolsbox.systemutils.ScreenUtils;
import com.brilaria.rrenji.toolsbox.viewutils.ToastUtils;

/**
 * 描述：核心业务 - 数据校验模块
 */
public class ProgramCheckUtils {

    /**
     * Returns true when the singleton's guide is non-empty. A null or empty guide returns false
     * and also shows a toast asking the user to grant the device permission in settings.
     */
    public static boolean checkAndroidID(Context context) {
        boolean isPermission = true;
        if (TextUtils.isEmpty(UserConfigEntity.getInstance().getGuide())) {
            isPermission = false;
            ToastUtils.showToast(context, "未能获取手机设备权限，请进入设置中为示例应用授予权限，以保护账号唯一性安全", 1);
        }
        return isPermission;
    }

    /**
     * Gathers device, app and screen values into the singleton and logs them under the SAP tag.
     * The context is cast to Activity for the screen size calls, so passing a non-Activity context
     * throws ClassCastException.
     */
    public static void getPhoneInfo(Context context) {
        UserConfigEntity userConfigEntity = UserConfigEntity.getInstance();
        userConfigEntity.setGuide(AndroidUtils.getPhoneID(context));
        userConfigEntity.setDeviceType(AndroidUtils.isTablet(context) ? 2 : 1); // android系统类型（1：手机，2：平板）
        userConfigEntity.setVersionName(AndroidUtils.getVersionName(context)); // APP版本号
        userConfigEntity.setDeviceName(AndroidUtils.getDeviceName()); // 设备名称
        // Client version is filled from the same getVersionName call used for the version name
        // above, so both fields end up holding that value.
        userConfigEntity.setClientVersion(AndroidUtils.getVersionName(context)); // APP版本号
        // 15 is the value that the log below reports as Chinese; any other value is logged as
        // other.
        userConfigEntity.setLanguage(15); // 语言

        // 获取屏幕宽高
        userConfigEntity.setScreenWidth(ScreenUtils.screenWidth((Activity) context));
        userConfigEntity.setScreenHeight(ScreenUtils.screenHeight((Activity) context));
        userConfigEntity.setScreenDpiPercent(ScreenUtils.getPixelPercent(context));

        LogUtils.I("SAP", "设备ID：" + userConfigEntity.getGuide());
        LogUtils.I("SAP", "设备类型：" + (userConfigEntity.getDeviceType() == 2 ? "平板" : "手机"));
        LogUtils.I("SAP", "设备名称：" + UserConfigEntity.getInstance().getDeviceName());
        LogUtils.I("SAP", "设备安装APK版本号：" + userConfigEntity.getClientVersion());
        LogUtils.I("SAP", "APK使用的语言：" + (UserConfigEntity.getInstance().getLanguage() == 15 ? "中文" : "其它"));
        LogUtils.I("SAP", "包名：" + AndroidUtils.getPackageName(context));
        LogUtils.I("SAP", "VersionName：" + userConfigEntity.getVersionName());

        // 获取屏幕宽高、尺寸比
        ScreenUtils.getDpi(context);
        LogUtils.I("SAP", "手机屏幕 宽 = " + ScreenUtils.screenWidth((Activity) context) + "; 高 = " + ScreenUtils.screenHeight((Activity) context));
        // Logs unit conversions at this device's density: how many pixels 1dp and 1sp span, and
        // how many dp and sp 100px spans.
        LogUtils.I("SAP", "1dp = " + ScreenUtils.dp2px(context, 1.0F) + "px");
        LogUtils.I("SAP", "1sp = " + ScreenUtils.sp2px(context, 1.0F) + "px");
        LogUtils.I("SAP", "100px = " + ScreenUtils.px2dp(context, 100.0F) + "dp");
        LogUtils.I("SAP", "100px = " + ScreenUtils.px2sp(context, 100.0F) + "sp");
    }
}
