package com.brilaria.rrenji.zother.updata;

import android.app.Activity;

import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;
import com.brilaria.rrenji.toolsbox.systemutils.AndroidUtils;

/**
 * 版本更新检查（主界面打开时调用）。服务端没有版本接口，所用的 Bugly 包也不带升级模块，
 * 所以这里只记下当前版本，不提示更新。
 */
public class UpdateUtils {

    public static void update(Activity activity) {
        LogUtils.I("SAP", "检查更新，当前版本：" + AndroidUtils.getVersionName(activity));
    }
}
