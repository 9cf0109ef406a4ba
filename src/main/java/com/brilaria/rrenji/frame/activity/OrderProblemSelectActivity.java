/*
 * Offers three actions for a sold order: exchange, return and refund. Each opens
 * OrderProblemCreateActivity with way 1, 2 or 3 and type 1, passing on the order bean received at
 * launch. Because type is 1, a successful request on the create screen posts
 * ShutDownSelectPageEvent, which this screen receives before finishing, so it is not left behind
 * in the back stack. A ForceExitEvent with message 0 logs the user out.
 */
package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.module.event.ForceExitEvent;
import com.brilaria.rrenji.module.event.ShutDownSelectPageEvent;
import com.brilaria.rrenji.module.internet.user.UserMyOrderList;
import com.brilaria.rrenji.presenter.LoginPresenter;
import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderProblemSelectActivity extends BaseActivity {


    @Bind(R.id.order_problem_change)
    RelativeLayout order_problem_change;
    @Bind(R.id.order_problem_maintain)
    RelativeLayout order_problem_maintain;
    @Bind(R.id.order_problem_exit)
    RelativeLayout order_problem_exit;

    /**
     * getIntentData overwrites this with the OrderId extra, which is null when that extra is
     * absent.
     */
    String OrderId = "1000000000000010";
    UserMyOrderList.MyOrderListBean bean;

    /**
     * goodsId is stored under the key OrderId; the bean is passed under "key" for the create
     * screen to reuse.
     */
    public static void navToMainActivity(Context context, String goodsId, UserMyOrderList.MyOrderListBean item) {
        Intent intent = new Intent(context, OrderProblemSelectActivity.class);
        intent.putExtra("OrderId", goodsId);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("key", item);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        OrderId = this.getIntent().getStringExtra("OrderId");
        bean = (UserMyOrderList.MyOrderListBean) this.getIntent().getSerializableExtra("key");
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.order_problem_select;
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

    private void initView() {
        order_problem_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // type 1 on all three rows makes the create screen close this page once the
                // request succeeds.
                OrderProblemCreateActivity.navToMainActivity(getActivity(), 1, 1, bean);

            }
        });
        order_problem_maintain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderProblemCreateActivity.navToMainActivity(getActivity(), 2, 1, bean);
            }
        });
        order_problem_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderProblemCreateActivity.navToMainActivity(getActivity(), 3, 1, bean);
            }
        });

    }

    /**
     * Posted by OrderProblemCreateActivity after a successful request launched with type 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultShutDownSelectPageEvent(ShutDownSelectPageEvent result) {
        finish();
    }
}
