/*
 * Shows one product's details and routes to its sub-pages and to ordering. initUI wires seven
 * entry views and fires two requests, product details and the accessory list, whose replies arrive
 * as EventBus events on the main thread. resultGoodsDetails fills the text and the picture strip,
 * while resultAccessory only keeps its reply. onClick relies on those stored replies, so every
 * entry shows a toast until details arrive, and buying also waits for accessories.
 */
package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetDataControl;
import com.brilaria.rrenji.frame.widget.CommonTitleView;
import com.brilaria.rrenji.module.event.ForceExitEvent;
import com.brilaria.rrenji.module.internet.data.DataAccessory;
import com.brilaria.rrenji.module.internet.data.DataGoodsDetails;
import com.brilaria.rrenji.presenter.LoginPresenter;
import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;
import com.brilaria.rrenji.toolsbox.systemutils.GlideUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情：按 goodsCode 取商品详情和配件列表，显示图片、标题、价格和标签，
 * 并进入规格参数、功能检测、外观检测、评价、留言、晒单和确认订单页面。
 */
public class GoodsDetailsActivity extends BaseActivity implements View.OnClickListener {

    CommonTitleView goods_detail_title_view;
    LinearLayout goods_detail_pics;
    TextView goods_detail_name;
    TextView goods_detail_tag;
    TextView goods_detail_price;
    TextView goods_detail_service_tags;

    /**
     * Product key from the Intent; it is sent with the details request and passed on to the
     * review, message and show-off pages.
     */
    String goodsCode;
    /**
     * 两个请求都返回后才能进入确认订单页（该页两者都要用）
     */
    DataGoodsDetails.Response details;
    /**
     * Stays null until a reply with a non-null result arrives; onClick checks it only for the buy
     * entry.
     */
    DataAccessory.Response accessory;

    /**
     * Opens this screen for one product; the extra name "goodsCode" must match the one read in
     * getIntentData.
     */
    public static void navToMainActivity(Context context, String goodsCode) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("goodsCode", goodsCode);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        goodsCode = getIntent().getStringExtra("goodsCode");
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        goods_detail_title_view = (CommonTitleView) findViewById(R.id.goods_detail_title_view);
        goods_detail_pics = (LinearLayout) findViewById(R.id.goods_detail_pics);
        goods_detail_name = (TextView) findViewById(R.id.goods_detail_name);
        goods_detail_tag = (TextView) findViewById(R.id.goods_detail_tag);
        goods_detail_price = (TextView) findViewById(R.id.goods_detail_price);
        goods_detail_service_tags = (TextView) findViewById(R.id.goods_detail_service_tags);

        goods_detail_title_view.initView(CommonTitleView.LEFT_ICON_AND_TITLE);
        goods_detail_title_view.setTitleStr("商品详情");

        // All seven entries share this activity as click listener, and onClick tells them apart by
        // view id.
        int[] entries = {R.id.goods_detail_param, R.id.goods_detail_function, R.id.goods_detail_surface,
                R.id.goods_detail_evaluate, R.id.goods_detail_comment, R.id.goods_detail_sun, R.id.goods_detail_buy};
        for (int id : entries) {
            findViewById(id).setOnClickListener(this);
        }

        // Only the details reply closes this dialog; the accessory reply never touches it, and the
        // two replies may arrive in either order.
        showProgress("加载中...");
        NetDataControl.GET_PRODUCT_DETAILS(goodsCode);
        NetDataControl.GET_ACCESSORY_LIST();
    }

    /**
     * 商品详情。请求失败时收到的是空实例（result 为 null），界面保持不变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultGoodsDetails(DataGoodsDetails.Response result) {
        // Closed before the null check, so a failed request does not leave the dialog on screen.
        dissmssProgress();
        // details stays null in this case, so every entry keeps showing the loading toast.
        if (result.result == null) {
            return;
        }
        details = result;
        DataGoodsDetails.ResultBean bean = result.result;
        goods_detail_name.setText(bean.getTitle());
        goods_detail_tag.setText(bean.getTitleTag());
        goods_detail_price.setText("￥" + bean.getPrice());
        // Tags are joined with two spaces, for example ["A", "B"] shows "A  B"; with no list the
        // previous text stays.
        if (bean.getServiceTags() != null) {
            goods_detail_service_tags.setText(TextUtils.join("  ", bean.getServiceTags()));
        }
        // Cleared first, so a repeated reply replaces the strip instead of adding to it.
        goods_detail_pics.removeAllViews();
        // Falls back to the single cover image when the gallery list is null or empty.
        if (bean.getGoodsPics() != null && !bean.getGoodsPics().isEmpty()) {
            for (DataGoodsDetails.GoodsPicsBean pic : bean.getGoodsPics()) {
                addPic(pic.maxPic);
            }
        } else {
            addPic(bean.getGoodsCoverImg());
        }
    }

    private void addPic(String url) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Each picture is as wide as the screen and as tall as the strip.
        int size = getResources().getDisplayMetrics().widthPixels;
        goods_detail_pics.addView(imageView, new LinearLayout.LayoutParams(size, LinearLayout.LayoutParams.MATCH_PARENT));
        GlideUtils.getInstance().loadIcon(getActivity(), url, R.mipmap.common_white_bg, imageView);
    }

    /**
     * 配件列表（确认订单页用）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultAccessory(DataAccessory.Response result) {
        if (result.result != null) {
            accessory = result;
        }
    }

    /**
     * 强制下线通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultForceOut(ForceExitEvent result) {
        // Only a message value of 0 triggers the forced logout; any other value is ignored.
        if (result.getMsg() == 0) {
            LogUtils.I("SAP", "IM通知消息推送，强制下线");
            LoginPresenter.forceOut(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Every entry needs details; the buy entry also needs the accessory list, because both are
        // handed to the order page.
        if (details == null || (v.getId() == R.id.goods_detail_buy && accessory == null)) {
            showShortToast("商品信息加载中，请稍后");
            return;
        }
        switch (v.getId()) {
            case R.id.goods_detail_param:
                GoodsParamActivity.navToMainActivity(getActivity(), details);
                break;
            case R.id.goods_detail_function:
                // The function and surface pages receive only their part of the details; the param
                // and buy pages receive the whole reply.
                GoodsFunctionActivity.navToMainActivity(getActivity(), details.result.getFunctionTest());
                break;
            case R.id.goods_detail_surface:
                GoodsSurfaceActivty.navToMainActivity(getActivity(), details.result.getFacadeTest());
                break;
            case R.id.goods_detail_evaluate:
                GoodsSunActivty.navToMainActivity(getActivity(), goodsCode);
                break;
            case R.id.goods_detail_comment:
                // This page is started directly, with the extra named "goodId".
                Intent intent = new Intent(getActivity(), GoodsReplyCommentActivity.class);
                intent.putExtra("goodId", goodsCode);
                startActivity(intent);
                break;
            case R.id.goods_detail_sun:
                GoodsSun2Activty.navToMainActivity(getActivity(), goodsCode);
                break;
            case R.id.goods_detail_buy:
                GoodsConfirmOrderActivity.navToMainActivity(getActivity(), details, accessory);
                break;
        }
    }
}
