/*
 * Shows the layout user_feedback with no extra setup, since initView contains no code. When a
 * ForceExitEvent with message 0 is received, it is logged and this activity is passed to
 * LoginPresenter.forceOut.
 */
package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.module.event.ForceExitEvent;
import com.brilaria.rrenji.presenter.LoginPresenter;
import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFeedBackActivity extends BaseActivity {
    /**
     * Starts the screen with no extras.
     */
    public static void navToMainActivity(Context context) {
        Intent intent = new Intent(context, UserFeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.user_feedback;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultForceOut(ForceExitEvent result) {
        // Other message values are ignored.
        if (result.getMsg() == 0) {
            LogUtils.I("SAP", "IM通知消息推送，强制下线");
            LoginPresenter.forceOut(this);
        }
    }

    private void initView() {

    }


}
