/*
 * Shows the user's invite page. On setup it wires three click handlers and requests the invite
 * code, then fills in the code text when the response arrives on the event bus. A tap on
 * chakanguizess hides zhashi and shows guizhe, a tap on shut reverses that, and a tap on
 * chakanmixi opens UserInvitePageDetailActivity. A force-exit event whose message is 0 logs the
 * user out.
 */
package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetUserControl;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.module.event.ForceExitEvent;
import com.brilaria.rrenji.module.internet.user.UserInviteCode;
import com.brilaria.rrenji.presenter.LoginPresenter;
import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInvitePageActivity extends BaseActivity {
    @Override
    protected void getIntentData() {

    }

    /**
     * Starts this activity with no extras, which is why getIntentData has nothing to read.
     */
    public static void navToMainActivity(Context context) {
        Intent intent = new Intent(context, UserInvitePageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.user_invite_page;
    }


    @Override
    protected void initUI(Bundle savedInstanceState) {
        initView();
    }

    /**
     * Runs on the main thread; only message 0 triggers the forced logout, and any other value is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultForceOut(ForceExitEvent result) {
        if (result.getMsg() == 0) {
            LogUtils.I("SAP", "IM通知消息推送，强制下线");
            LoginPresenter.forceOut(this);
        }
    }
    /**
     * These fields are filled by UserInvitePageActivity$$ViewBinder and set back to null by its
     * unbind; initView dereferences them, so it only works while they are bound.
     */
    @Bind(R.id.zhashi)
    LinearLayout zhashi;
    @Bind(R.id.guizhe)
    LinearLayout guizhe;
    @Bind(R.id.chakanmixi)
    RelativeLayout chakanmixi;
    @Bind(R.id.chakanguizess)
    TextView chakanguizess;
    @Bind(R.id.shut)
    ImageView shut;
    @Bind(R.id.user_invite_page_code)
    TextView user_invite_page_code;
    private void initView() {
        // zhashi and guizhe are always switched as a pair, so after either tap exactly one of the
        // two panels is visible.
        chakanguizess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhashi.setVisibility(View.GONE);
                guizhe.setVisibility(View.VISIBLE);
            }
        });
        shut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhashi.setVisibility(View.VISIBLE);
                guizhe.setVisibility(View.GONE);
            }
        });
        chakanmixi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInvitePageDetailActivity.navToMainActivity(getActivity());
            }
        });
        // The response is delivered to resultGET_INVITE_CODE_LISTS below, not here.
        NetUserControl.GET_INVITE_CODE_LIST(UserConfigEntity.getInstance().getSessionKey());
    }
    /**
     * Delivered on the main thread, which lets it set the text view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultGET_INVITE_CODE_LISTS(UserInviteCode.Response result) {
       // A failed request arrives without result and leaves the code empty. The empty-string
       // concatenation turns code into text whatever its type.
       if (result.result != null) {
           user_invite_page_code.setText(""+result.result.code);
       }
    }
}
