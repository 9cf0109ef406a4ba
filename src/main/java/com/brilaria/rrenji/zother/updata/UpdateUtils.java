package com.brilaria.rrenji.zother.updata;

import android.app.Activity;

import com.tencent.bugly.beta.Beta;

/**
 * 版本更新检查（主界面打开时调用）：让 Bugly 的升级模块（Beta，随 Bugly.init 启动）检查一次，
 * 不是用户发起的，没有新版本时也不提示。
 */
public class UpdateUtils {

    public static void update(Activity activity) {
        Beta.checkUpgrade(false, false);
    }
}
