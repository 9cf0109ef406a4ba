/*
 * Shows a goods item's specification as a list of labelled rows. The caller hands a
 * DataGoodsDetails.Response to navToMainActivity, which puts it into the intent under "key".
 * getIntentData reads it back, and initUI wires the close icon to finish and copies eleven values
 * from result.result.specification into the bound rows. A ForceExitEvent with message 0 logs the
 * user out.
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
import com.brilaria.rrenji.frame.widget.CommonItemView;
import com.brilaria.rrenji.module.event.ForceExitEvent;
import com.brilaria.rrenji.module.internet.data.DataGoodsDetails;
import com.brilaria.rrenji.presenter.LoginPresenter;
import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsParamActivity extends BaseActivity {

    String url = "PG00001";
    @Bind(R.id.common_shut)
    ImageView common_shut;
    @Bind(R.id.goods_details_model)
    CommonItemView goods_details_model;
    @Bind(R.id.goods_details_chengse)
    CommonItemView goods_details_chengse;
    @Bind(R.id.goods_details_color)
    CommonItemView goods_details_color;
    @Bind(R.id.goods_details_net)
    CommonItemView goods_details_net;
    @Bind(R.id.goods_details_monery)
    CommonItemView goods_details_monery;
    @Bind(R.id.goods_details_size)
    CommonItemView goods_details_size;
    @Bind(R.id.goods_details_fenbianlu)
    CommonItemView goods_details_fenbianlu;
    @Bind(R.id.goods_details_shoujichicun)
    CommonItemView goods_details_shoujichicun;
    @Bind(R.id.goods_details_sim)
    CommonItemView goods_details_sim;
    @Bind(R.id.goods_details_post_shexiangtou)
    CommonItemView goods_details_post_shexiangtou;
    @Bind(R.id.goods_details_forward_shexiangtou)
    CommonItemView goods_details_forward_shexiangtou;
    /**
     * Must be a fully populated response: initInfo reads result.result.specification and its base,
     * screen, facade and camera parts directly.
     */
    DataGoodsDetails.Response response;

    public static void navToMainActivity(Context context, DataGoodsDetails.Response response) {
        Intent intent = new Intent(context, GoodsParamActivity.class);
        Bundle mBundle = new Bundle();
        // The response travels by Java serialization, so its classes must stay Serializable.
        mBundle.putSerializable("key", response);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }


    @Override
    protected void getIntentData() {
        // BaseActivity.onCreate calls this after ButterKnife binding and before initUI, so the
        // views and the response are both ready when initView runs.
        response = (DataGoodsDetails.Response) getIntent().getSerializableExtra("key");
    }


    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.goods_details_click_param;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        initView();
    }

    /**
     * Main-thread EventBus subscriber; only message 0 forces logout through LoginPresenter.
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
        common_shut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        initInfo(response);
    }

    private void initInfo(DataGoodsDetails.Response result) {
        goods_details_model.setRightTextValueString(result.result.specification.base.model);
        goods_details_chengse.setRightTextValueString(result.result.specification.base.condition);
        goods_details_color.setRightTextValueString(result.result.specification.base.color);
        goods_details_net.setRightTextValueString(result.result.specification.base.network);
        goods_details_monery.setRightTextValueString(result.result.specification.base.memory);
        // From here the values come from the screen, facade and camera sections instead of base.
        goods_details_size.setRightTextValueString(result.result.specification.screen.size);
        goods_details_fenbianlu.setRightTextValueString(result.result.specification.screen.resolvingPower);
        goods_details_shoujichicun.setRightTextValueString(result.result.specification.facade.phoneSize);
        goods_details_sim.setRightTextValueString(result.result.specification.facade.simSize);
        goods_details_post_shexiangtou.setRightTextValueString(result.result.specification.camera.post);
        goods_details_forward_shexiangtou.setRightTextValueString(result.result.specification.camera.front);
    }
}
