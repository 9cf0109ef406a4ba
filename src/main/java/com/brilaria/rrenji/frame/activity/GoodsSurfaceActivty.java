/*
 * Shows one picture loaded from the address passed in the "url" extra and closes when the close
 * button is tapped. getIntentData reads the extra into url, and initUI calls initView, which
 * finishes at once when url is null or otherwise loads the image through GlideUtils and wires the
 * button. A ForceExitEvent delivered on the main thread with message 0 logs the user out through
 * LoginPresenter.
 */
package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.module.event.ForceExitEvent;
import com.brilaria.rrenji.presenter.LoginPresenter;
import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;
import com.brilaria.rrenji.toolsbox.systemutils.GlideUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsSurfaceActivty extends BaseActivity {
    @Bind(R.id.function_iamgeview)
    ImageView function_iamgeview;
    @Bind(R.id.common_shut)
    ImageView common_shut;


    String url = "PG00001";

    /**
     * The value passed as goodsId is the address initView later loads as the picture.
     */
    public static void navToMainActivity(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsSurfaceActivty.class);
        intent.putExtra("url", goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        url = getIntent().getStringExtra("url");

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.goods_details_click_surface;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        initView();
    }


    /**
     * 强制下线通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultForceOut(ForceExitEvent result) {
        if (result.getMsg() == 0) {
            LogUtils.I("SAP", "IM通知消息推送，强制下线");
            LoginPresenter.forceOut(this);
        }
    }

    private void initView() {
        // A missing extra leaves url null, so the user sees a short toast and the activity
        // finishes without loading anything.
        if (url == null) {
            showShortToast("获取参数失败！");
            getActivity().finish();
        } else {
            GlideUtils.getInstance().loadIcon(getActivity(), url, R.mipmap.common_white_bg, function_iamgeview);
            common_shut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }

    }
}
