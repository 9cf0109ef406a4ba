/*
 * Shows a goods item's picture: the caller passes an address through navToMainActivity, the
 * activity loads it into one ImageView with Glide, and a close icon finishes it. A ForceExitEvent
 * with message 0 logs the user out.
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

public class GoodsFunctionActivity extends BaseActivity {

    @Bind(R.id.function_iamgeview)
    ImageView function_iamgeview;
    /**
     * Default value; getIntentData overwrites it with the "url" extra before initView reads it.
     */
    String url = "PG00001";
    @Bind(R.id.common_shut)
    ImageView common_shut;

    public static void navToMainActivity(Context context, String url) {
        Intent intent = new Intent(context, GoodsFunctionActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    @Override
    protected void getIntentData() {
        // BaseActivity.onCreate runs this before initUI, so initView sees the passed value.
        url = getIntent().getStringExtra("url");
    }


    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.goods_details_click_function;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        initView();
    }

    /**
     * Main-thread EventBus subscriber; any message other than 0 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultForceOut(ForceExitEvent result) {
        // 强制用户退出
        if (result.getMsg() == 0) {
            LogUtils.I("SAP", "IM通知消息推送，强制下线");
            LoginPresenter.forceOut(this);
        }
    }

    private void initView() {
        // Any value not starting with "http", which also lets "https" through, is replaced by a
        // fixed address; e.g. the default "PG00001" is replaced.
        if (!url.startsWith("http")) {
            //不是链接地址时使用固定的图片地址
            url = "https://www.baidu.com/s?wd=%E7%BE%8E%E5%A5%B3%E5%A4%A7%E5%85%A8&usm=2&ie=utf-8&rsv_cq=&rsv_dl=0_top_relation_28310&cq=%E5%9B%BE%E7%89%87&srcid=28310&rt=%E7%9B%B8%E5%85%B3%E8%BD%AF%E4%BB%B6&recid=21102&euri=15dec43201b84173b4f3f8e1d274d6c0";
        }
        GlideUtils.getInstance().loadIcon(getActivity(), url, R.mipmap.common_white_bg, function_iamgeview);
        common_shut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this activity finishes, returning to whichever screen started it.
                getActivity().finish();
            }
        });
    }
}
