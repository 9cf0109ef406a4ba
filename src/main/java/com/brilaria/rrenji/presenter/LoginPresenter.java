/*
 * Manages the signed-in state held in the UserConfigEntity singleton. forceOut turns off
 * auto-login, persists that through ProgramSaveInfoUtils, and then shows a one-button dialog whose
 * tap opens the login screen. isLogin reloads the saved user info before reading the auto-login
 * flag.
 */
package com.brilaria.rrenji.presenter;

import android.app.Activity;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.frame.activity.AccountOldLoginActivity;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.toolsbox.programutls.ProgramSaveInfoUtils;
import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;

public class LoginPresenter {
    /**
     * 被迫下线
     */
    public static void forceOut(Activity activity) {
        // Auto-login is cleared and saved before the dialog appears, so isLogin returns false even
        // if the user never taps the button.
        UserConfigEntity.getInstance().setAudoLogin(false);
        ProgramSaveInfoUtils.saveLastUserInfo();
        DialogUtils.get().showPositiveDialog(activity, "您的账号，在别的设备上登录！",
                activity.getString(R.string.account_submit),
                new DialogUtils.TipsCallBack() {
                    @Override
                    public void positiveClick() {
                        // The true flag goes to AccountOldLoginActivity.navToLoginActivity, and
                        // the current activity is then finished so it leaves the back stack.
                        AccountOldLoginActivity.navToLoginActivity(activity, true);
                        activity.finish();
                    }
                });
    }

    public static boolean isLogin() {
        //获取用户数据
        ProgramSaveInfoUtils.getLastUserInfo();
        // The order matters: getLastUserInfo runs before the flag is read from the singleton.
        return UserConfigEntity.getInstance().isAudoLogin();
    }
}
