/*
 * Shows the invite detail layout and adds no behaviour of its own beyond logging out. Setup calls
 * an empty initView, and a force-exit event with message 0 arriving on the main thread calls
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

public class UserInvitePageDetailActivity extends BaseActivity {
    @Override
    protected void getIntentData() {

    }


    /**
     * Opened from the chakanmixi row of UserInvitePageActivity; no extras are passed.
     */
    public static void navToMainActivity(Context context) {
        Intent intent = new Intent(context, UserInvitePageDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.user_invite_page_details;
    }


    @Override
    protected void initUI(Bundle savedInstanceState) {
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultForceOut(ForceExitEvent result) {
        if (result.getMsg() == 0) {
            LogUtils.I("SAP", "IM通知消息推送，强制下线");
            LoginPresenter.forceOut(this);
        }
    }

    /**
     * Has no body, so the layout stays as inflated, with no listeners or data.
     */
    private void initView() {
    }
}
