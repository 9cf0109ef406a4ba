/*
 * Shows the user's orders in a pull-to-refresh list and turns each row's action buttons into steps
 * chosen by the order's status code. Pages are requested through loadData and NetUserControl. The
 * list, delete and confirm responses come back to the @Subscribe methods on the main thread, which
 * update Datas and hand it to the adapter. Row callbacks carry a position that indexes Datas, so
 * Datas and the adapter's copy must stay in the same order. Payment runs on a worker thread: the
 * Alipay result returns through mHandler and the JD result through onActivityResult, while
 * preference flags such as "receiver" make onResume reload the list.
 */
package com.brilaria.rrenji.frame.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.jdpaysdk.author.JDPayAuthor;
import com.quadatra.widget.dialog.MenuDialog;
import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetUserControl;
import com.brilaria.rrenji.frame.widget.CommonTitleView;
import com.brilaria.rrenji.frame.widget.DataRefreshUtils;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.module.internet.user.ComfirmReceive;
import com.brilaria.rrenji.module.internet.user.UserFixChangeExit;
import com.brilaria.rrenji.module.internet.user.UserMyOrderList;
import com.brilaria.rrenji.module.internet.user.UserOrderDelete;
import com.brilaria.rrenji.toolsbox.baseutils.DateFormatUtils;
import com.brilaria.rrenji.toolsbox.ioutils.PreferencesUtils;
import com.brilaria.rrenji.toolsbox.systemutils.GlideUtils;
import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;
import com.brilaria.rrenji.zother.pay.AuthResult;
import com.brilaria.rrenji.zother.pay.PayResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout;
import jp.sinya.refreshlibrary.pullableview.PullableListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

// 所有的订单
public class OrderAllListActivity extends BaseActivity {

    /**
     * The matching ViewBinder fills these views from the order_all_list layout and sets them back
     * to null on unbind.
     */
    @Bind(R.id.ic_query_list_shop_List)
    PullableListView ic_query_list_shop_List;
    @Bind(R.id.refresh_listview_layout)
    PullToRefreshLayout refreshLayout;
    @Bind(R.id.all_order_title)
    CommonTitleView all_order_title;

    /**
     * Created in initView. It keeps its own copy of the orders, so changes to Datas show only
     * after setDataList.
     */
    IcQueryShopListAdapter icQueryShopListAdapter;

    /**
     * Opens this screen with no extras, which matches getIntentData reading nothing.
     */
    public static void navToMainActivity(Context context) {
        Intent intent = new Intent(context, OrderAllListActivity.class);
        context.startActivity(intent);
    }
    /**
     * Message.what values that tell mHandler which kind of result map msg.obj carries.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @Override
    protected void getIntentData() {
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {

        return R.layout.order_all_list;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        initView();
        // -111 is also the value initData and onActivityResult pass; the pull handlers pass -112
        // and -113 instead.
        loadData(-111, true);
        // Clears the four flags that initData checks on resume, so a value left true earlier does
        // not add a reload on top of the one just requested.
        PreferencesUtils.put("pay", false);
        PreferencesUtils.put("exitmoney", false);
        PreferencesUtils.put("refrese", false);
        PreferencesUtils.put("receiver", false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Each flag is handled on its own: when it is true, the list is reloaded with -111 and the
     * flag is put back to false, so one setting causes one reload. resultPOST_COMFORM_RECEIVED is
     * where this file sets "receiver".
     */
    private void initData() {
        boolean pay = (boolean) PreferencesUtils.get("pay", false);
        if (pay) {
            loadData(-111, true);
            PreferencesUtils.put("pay", false);
        }

        boolean exitmoney = (boolean) PreferencesUtils.get("exitmoney", false);
        if (exitmoney) {
            loadData(-111, true);
            PreferencesUtils.put("exitmoney", false);
        }
        boolean refrese = (boolean) PreferencesUtils.get("refrese", false);
        if (refrese) {
            loadData(-111, true);
            PreferencesUtils.put("refrese", false);
        }

        boolean receiver = (boolean) PreferencesUtils.get("receiver", false);
        if (receiver) {
            loadData(-111, true);
            PreferencesUtils.put("receiver", false);
        }

    }

    /**
     * Sets up the adapter and maps row buttons to actions by status. Every callback calls
     * Datas.get(position), so it relies on Datas matching the adapter's rows; a position past the
     * end throws IndexOutOfBoundsException.
     */
    private void initView() {
        all_order_title.setTitleStr("所有订单");
        ic_query_list_shop_List.setVisibility(View.VISIBLE);
        icQueryShopListAdapter = new IcQueryShopListAdapter(getActivity(), false);
        ic_query_list_shop_List.setAdapter(icQueryShopListAdapter);
        icQueryShopListAdapter.setOnIcQueryClickListener(new OnIcQueryClickListener() {
            @Override
            public void one(int position) {
                if ("1".equals(Datas.get(position).orderStatus)) {
                }

                if ("2".equals(Datas.get(position).orderStatus)) {
                }


                // Status "3" is the only status that acts on the first button, and getView shows
                // that button only for status "3".
                if ("3".equals(Datas.get(position).orderStatus)) {
                    // 售后
                    orderShouhou(position);
                }
            }

            @Override
            public void two(int position) {
                // getView shows the second button for statuses "1" and "3". Here "1" deletes the
                // order after a confirmation dialog, and "3" opens logistics.
                if ("1".equals(Datas.get(position).orderStatus)) {
                    deleteOrder(position);
                }

                if ("2".equals(Datas.get(position).orderStatus)) {
                }


                if ("3".equals(Datas.get(position).orderStatus)) {
                    orderWuliu(position);
                }
            }

            @Override
            public void itemClick(int position) {
                // The third button's meaning follows the status. "1" starts payment, "2" opens the
                // problem page with type 3 and the whole order, "3" confirms receipt, and "4"
                // opens the share page. For "4", getView calls this only while isShared is false.
                if ("1".equals(Datas.get(position).orderStatus)) {
                    // 支付页面
                    orderPay(position);
                }

                if ("2".equals(Datas.get(position).orderStatus)) {
                    // 申请退款
                    OrderProblemCreateActivity.navToMainActivity(getActivity(), 3, Datas.get(position));
                }


                if ("3".equals(Datas.get(position).orderStatus)) {
                    // 确认订单---到已完成
                    orderQueRen(position);
                }

                if ("4".equals(Datas.get(position).orderStatus)) {
                    // 晒单
                    OrderAllSunCreateActivity.navToMainActivity(getActivity(), Datas.get(position));
                }
            }

            @Override
            public void intoDetial(int position) {
                // The detail page is opened by orderId alone, with no status check.
                OrderDetailActivity.navToMainActivity(getActivity(), Datas.get(position).orderId);
            }
        });
        refreshLayout.setOnRefreshListener(new MyListener());
        ic_query_list_shop_List.setIsCanLoad(true);
        ic_query_list_shop_List.setIsCanRefresh(true);
    }

    /**
     * getDataFormServer uses fag to decide the load and returns {current page, total page}. A
     * current page of 0 sends no request. The response arrives in resultGET_MYORDER_LIST, which
     * closes the dialog opened here.
     */
    protected void loadData(int fag, boolean isPragrass) {
        if (isPragrass) {
            DialogUtils.get().showLoadDialog(getActivity(), "查询中...");
        }
        int[] reslut = DataRefreshUtils.getDataFormServer(getActivity(), fag, 1, isPragrass);
        int CurrentPage = reslut[0];
        int totalPage = reslut[1];
        if (CurrentPage != 0) {
            NetUserControl.GET_MYORDER_LIST(UserConfigEntity.getInstance().getSessionKey(), CurrentPage, 0);
        }
    }

    /**
     * On success, HanderSuccess builds the new Datas from the returned page numbers, the old Datas
     * and this page's orders, and the adapter copies the result. A null result goes to HanderFail
     * instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultGET_MYORDER_LIST(UserMyOrderList.Response result) {
        DialogUtils.get().closeLoadDialog();
        if (result.result != null) {
            Datas = DataRefreshUtils.HanderSuccess(result.result.pageInfo.totalPage, result.result.pageInfo.currentPage, Datas, result.result.myOrderList);
            icQueryShopListAdapter.setDataList(Datas);
        } else {
            DataRefreshUtils.HanderFail();
        }
    }

    /**
     * The shared list behind click positions, deletions and payment lookups. It is reassigned on
     * every successful page response.
     */
    private List<UserMyOrderList.MyOrderListBean> Datas = new ArrayList<>();

    /**
     * Each pull handler first hands the layout to DataRefreshUtils and then loads without the
     * progress dialog. When isUpRefresh or isMoreLoad is false, the gesture is finished at once
     * with 0 and nothing is requested.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            if (DataRefreshUtils.isUpRefresh) {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                loadData(-112, false);
            } else {
                pullToRefreshLayout.refreshFinish(0);
            }
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            if (DataRefreshUtils.isMoreLoad) {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                loadData(-113, false);
            } else {
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }
    }

    /**
     * one, two and itemClick serve the first, second and third action buttons, and intoDetial
     * serves the item area. Each receives the row position.
     */
    public interface OnIcQueryClickListener {
        void one(int position);

        void two(int position);

        void itemClick(int position);

        void intoDetial(int position);
    }

    /**
     * Copies orders into tempListView and rebuilds each row's status text, buttons and listeners
     * on every getView. Rows are reused through the ViewHolder stored in the tag.
     */
    public class IcQueryShopListAdapter extends BaseAdapter {
        private List<UserMyOrderList.MyOrderListBean> tempListView = new ArrayList<UserMyOrderList.MyOrderListBean>();
        private LayoutInflater infalInflater;
        private Context context;
        private boolean isCanSelect = false;

        public IcQueryShopListAdapter(Context context, boolean isCanSelect) {
            this.context = context;
            this.isCanSelect = isCanSelect;
            this.infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * 数据适配
         */
        public void setDataList(List<UserMyOrderList.MyOrderListBean> roleList) {
            // A null list is ignored and the old rows stay. Otherwise the adapter takes a copy, so
            // later edits to the caller's list need another call.
            if (roleList != null) {
                tempListView.clear();
                tempListView.addAll(roleList);
                notifyDataSetChanged();
            }
        }

        OnIcQueryClickListener onIcQueryClickListener;

        public void setOnIcQueryClickListener(OnIcQueryClickListener onIcQueryClickListener) {
            this.onIcQueryClickListener = onIcQueryClickListener;
        }

        @Override
        public int getCount() {
            return tempListView != null ? tempListView.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return tempListView != null ? tempListView.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final UserMyOrderList.MyOrderListBean childData = tempListView.get(position);
            ViewHolder childHolder;
            // Only a new row is inflated and given a ViewHolder, which binds the views and saves
            // the button style. Recycled rows reuse the holder from the tag, so every view state
            // must be set again below.
            if (convertView == null) {
                convertView = infalInflater.inflate(R.layout.order_all_list_item,
                        null);
                childHolder = new ViewHolder(convertView);
                // The clickable item area is not part of the ButterKnife binding, so it is looked
                // up here once per inflated row.
                childHolder.order_list_image_item = convertView.findViewById(R.id.order_list_image_item);

                convertView.setTag(childHolder);
            } else {
                childHolder = (ViewHolder) convertView.getTag();
            }
            GlideUtils.getInstance().loadIcon(getActivity(), childData.goodImg, R.mipmap.main_recommed_today, childHolder.order_list_image);

            // createOrderTime is shown relative to now. The status text set next is the raw code;
            // codes 1 to 4 replace it below, so any other code is shown as it is.
            String shareTime = DateFormatUtils.getTimeSinceNow(childData.createOrderTime);
            childHolder.order_list_time.setText(shareTime);
            childHolder.order_list_states.setText(childData.orderStatus);
            childHolder.order_list_desc.setText(childData.goodName);
            childHolder.order_list_price_real.setText("实付：" + childData.orderSum);
            childHolder.order_list_price.setText(childData.goodPrice);


            // 点击条目进入详情
            childHolder.order_list_image_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onIcQueryClickListener != null) {
                        onIcQueryClickListener.intoDetial(position);
                    }
                }
            });

            // 根据动态状态做按钮处理

            // 隐藏前置按钮
            childHolder.order_list_op_pre_one.setVisibility(View.GONE);
            // All action buttons start hidden so a recycled row does not keep buttons from its
            // previous status. Each branch then shows only what its status needs.
            childHolder.order_list_op_one.setVisibility(View.GONE);
            childHolder.order_list_op_two.setVisibility(View.GONE);
            childHolder.order_list_op_three.setVisibility(View.GONE);


            // 1:待付款  2:待发货  3:待收货  4:已完成


            if ("1".equals(childData.orderStatus)) {
                // 待付款
                childHolder.order_list_states.setText("待付款");
                childHolder.order_list_op_one.setVisibility(View.GONE);
                childHolder.order_list_op_two.setVisibility(View.VISIBLE);
                childHolder.order_list_op_three.setVisibility(View.VISIBLE);
                childHolder.order_list_op_two.setText("取消订单");
                // Status 1 paints the second button white on a red shape. The holder keeps the
                // original look so status 3 can restore it on a reused row.
                childHolder.order_list_op_two.setTextColor(context.getResources().getColor(R.color.white));
                childHolder.order_list_op_two.setBackground(context.getResources().getDrawable(R.drawable.shape_rect_red_and_stroke_gray_and_corners));
                childHolder.order_list_op_three.setText("立即支付");


                childHolder.order_list_op_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onIcQueryClickListener != null) {
                            onIcQueryClickListener.two(position);
                        }
                    }
                });

                // Listeners are set again on every bind, so each one captures this call's position
                // rather than a position from an earlier use of the row.
                childHolder.order_list_op_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onIcQueryClickListener != null) {
                            onIcQueryClickListener.itemClick(position);
                        }
                    }
                });

            }


            if ("2".equals(childData.orderStatus)) {
                // 待发货
                childHolder.order_list_states.setText("待发货");
                // Awaiting shipment: only the third button is shown, as the refund request.
                childHolder.order_list_op_one.setVisibility(View.GONE);
                childHolder.order_list_op_two.setVisibility(View.GONE);
                childHolder.order_list_op_three.setVisibility(View.VISIBLE);
                childHolder.order_list_op_three.setText("申请退款");

                childHolder.order_list_op_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onIcQueryClickListener != null) {
                            onIcQueryClickListener.itemClick(position);
                        }
                    }
                });
            }

            if ("3".equals(childData.orderStatus)) {
                // 待收货
                childHolder.order_list_states.setText("待收货");
                childHolder.order_list_op_one.setVisibility(View.VISIBLE);
                childHolder.order_list_op_two.setVisibility(View.VISIBLE);
                childHolder.order_list_op_three.setVisibility(View.VISIBLE);

                childHolder.order_list_op_one.setText("申请售后");
                childHolder.order_list_op_two.setText("查看物流");
                // Restores the second button's look saved in the ViewHolder constructor, because
                // the row may have shown status 1 before.
                childHolder.order_list_op_two.setTextColor(childHolder.opTwoTextColors);
                childHolder.order_list_op_two.setBackground(childHolder.opTwoBackground);
                childHolder.order_list_op_three.setText("确认订单");

                childHolder.order_list_op_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onIcQueryClickListener != null) {
                            onIcQueryClickListener.one(position);
                        }
                    }
                });
                childHolder.order_list_op_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onIcQueryClickListener != null) {
                            onIcQueryClickListener.two(position);
                        }
                    }
                });


                childHolder.order_list_op_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onIcQueryClickListener != null) {
                            onIcQueryClickListener.itemClick(position);
                        }
                    }
                });

            }
            if ("4".equals(childData.orderStatus)) {
                // 已完成
                childHolder.order_list_states.setText("已完成");
                childHolder.order_list_op_one.setVisibility(View.GONE);
                childHolder.order_list_op_two.setVisibility(View.GONE);
                childHolder.order_list_op_three.setVisibility(View.VISIBLE);

                // Once isShared is true, the button only shows the shared label, and the check in
                // its listener ignores the click.
                if (!childData.isShared) {
                    childHolder.order_list_op_three.setText("晒单");
                } else {
                    childHolder.order_list_op_three.setText("已晒单");
                }


                childHolder.order_list_op_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onIcQueryClickListener != null && !childData.isShared) {
                            onIcQueryClickListener.itemClick(position);
                        }
                    }
                });

            }

            return convertView;
        }

        /**
         * Holds one row's views. The constructor binds them through ButterKnife and then saves
         * order_list_op_two's starting text colours and background, which must happen before any
         * status styling changes them.
         */
        class ViewHolder {
            @Bind(R.id.order_list_image)
            ImageView order_list_image;
            @Bind(R.id.order_list_time)
            TextView order_list_time;
            @Bind(R.id.order_list_states)
            TextView order_list_states;
            @Bind(R.id.order_list_desc)
            TextView order_list_desc;
            @Bind(R.id.order_list_price)
            TextView order_list_price;
            @Bind(R.id.order_list_price_real)
            TextView order_list_price_real;
            @Bind(R.id.order_list_op_pre_one)
            TextView order_list_op_pre_one;
            @Bind(R.id.order_list_op_one)
            TextView order_list_op_one;
            @Bind(R.id.order_list_op_two)
            TextView order_list_op_two;
            @Bind(R.id.order_list_op_three)
            TextView order_list_op_three;

            /**
             * Set by getView through findViewById, not by ButterKnife.
             */
            View order_list_image_item;

            ColorStateList opTwoTextColors;
            Drawable opTwoBackground;


            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                opTwoTextColors = order_list_op_two.getTextColors();
                opTwoBackground = order_list_op_two.getBackground();
            }
        }
    }


    /**
     * Index into Datas of the order whose delete response is pending, or -1 when none is pending.
     */
    int positionDelete = -1;

    /**
     * Nothing is sent until the dialog's positive button is pressed. Only then is the position
     * recorded and the delete request posted with that order's id.
     */
    public void deleteOrder(final int position) {
        DialogUtils.get().showTipsDialog(getActivity(), true, "您确实删除嘛？", "删除", "取消", new DialogUtils.DialogCallBack() {
            @Override
            public void positiveClick() {
                String orderId = Datas.get(position).orderId;
                positionDelete = position;
                NetUserControl.POST_ORDER_DELETE(orderId);
            }

            @Override
            public void negativeClick() {
            }
        });
    }

    /**
     * The recorded row is removed from Datas and pushed to the adapter. The marker then returns to
     * -1, so a later response removes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultUserOrderDelete(UserOrderDelete.Response result) {
        refreshLayout.autoRefresh();
        if (positionDelete != -1) {
            Datas.remove(positionDelete);
            icQueryShopListAdapter.setDataList(Datas);
            positionDelete = -1;
        }
    }


    /**
     * The handler is created while the activity is built, so handleMessage runs on that thread.
     * The pay thread uses it to bring the Alipay result back for the toasts and navigation.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(OrderAllListActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // On success, this screen opens OrderAllPreSendListActivity and finishes
                        // itself instead of reloading.
                        OrderAllPreSendListActivity.navToMainActivity(getActivity());
                        OrderAllListActivity.this.finish();
                    } else {
                        Toast.makeText(OrderAllListActivity.this, "支付失败---" + resultStatus + "---" + resultInfo, Toast.LENGTH_SHORT).show();
                        Log.e("SLX", payResult.toString());
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(OrderAllListActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(OrderAllListActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 点击支付
     */
    public void orderPay(int position) {
        // Datas.get throws for an out-of-range position, so this check covers only a null entry in
        // the list.
        final UserMyOrderList.MyOrderListBean bean = Datas.get(position);
        if (bean == null) {
            return;
        }
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payType 2 pays through Alipay's payV2, a blocking call, which is why this runs
                // on a worker thread; its result map goes to mHandler as SDK_PAY_FLAG. payType 3
                // starts JD payment, whose outcome returns in onActivityResult. Any other payType
                // does nothing.
                if (bean.payType == 2) {
                    PayTask alipay = new PayTask(OrderAllListActivity.this);
                    Map<String, String> result = alipay.payV2(bean.orderStr, true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                } else if (bean.payType == 3) {
                    // 京东支付
                    JDPayAuthor jdPayAuthor = new JDPayAuthor();
                    // The JD order id comes from jdOrderId, and orderStr serves as signData. The
                    // merchant and app id come from the activity fields below.
                    String orderId = bean.jdOrderId;
                    String merchant = mMerchant;
                    String appId = mAppId;
                    String signData = bean.orderStr;
                    String extraInfo = "";

                    jdPayAuthor.author(OrderAllListActivity.this, orderId, merchant, appId, signData, extraInfo);
                }
            }
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    // 京东支付配置
    String mAppId = "YOUR_JD_APP_ID";
    String mMerchant = "YOUR_JD_MERCHANT_ID";

    /**
     * Only result code 1024 is handled as a JD payment result. The list is reloaded without a
     * dialog whatever the outcome, and only payStatus JDP_PAY_NOTHING shows a failure toast. A
     * result that is not JSON is printed and otherwise ignored, and a missing payStatus key does
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (1024 == resultCode) {
            String result = data.getStringExtra("jdpay_Result");
            Log.e("onActivityResult", result);
            loadData(-111, false);
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.has("payStatus")) {
                    if (jsonObject.getString("payStatus").equals("JDP_PAY_NOTHING")) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(OrderAllListActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }// 其他状态不做处理
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void ShowMenDialog2(int position) {
        final String[] ss = {"7天无理由退货", "质量问题退货", "拒绝退货"};
        MenuDialog.showMenu2(getActivity(), "为什么申请退款呢？", ss, -3, new MenuDialog.onItemClickListener() {
            @Override
            public void click(int position) {
                if (position < 0) {
                    return;
                }
                switch (position) {
                    case -3:
                        UserFixChangeExit.Request request = new UserFixChangeExit.Request();
                        request.goodsCode = "PG00001";
                        request.orderId = "1000000000000001";
                        request.phoneStatus = 1;
                        request.reason = "test";
                        request.remark = "test";
                        positionDelete = position;
                        NetUserControl.POST_GOODS_REFUNDS(request);
                        break;
                }
            }
        });
    }


    /**
     * Uses the same pending index as the delete handler above.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultUserFixChangeExit(UserFixChangeExit.Response result) {
        refreshLayout.autoRefresh();
        if (positionDelete != -1) {
            Datas.remove(positionDelete);
            icQueryShopListAdapter.setDataList(Datas);
            positionDelete = -1;
        }
    }


    /**
     * After-sales starts on the problem selection page, with the order's goodId and the whole
     * bean.
     */
    public void orderShouhou(int position) {
        OrderProblemSelectActivity.navToMainActivity(getActivity(), Datas.get(position).goodId, Datas.get(position));
    }

    /**
     * Logistics are looked up by the order's orderId.
     */
    public void orderWuliu(int position) {
        OrderLogisticsActivity.navToMainActivity(getActivity(), Datas.get(position).orderId);
    }

    /**
     * The progress shown here is closed in resultPOST_COMFORM_RECEIVED.
     */
    public void orderQueRen(int position) {
        showProgress("确定订单....");
        ComfirmReceive.Request request = new ComfirmReceive.Request();
        request.orderId = Datas.get(position).orderId;
        NetUserControl.POST_COMFORM_RECEIVED(request);
    }

    /**
     * The response is not inspected. The method closes the progress, sets "receiver" so initData
     * reloads this list when the screen resumes, and opens OrderAllWanChengListActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultPOST_COMFORM_RECEIVED(ComfirmReceive.Response result) {
        dissmssProgress();
        PreferencesUtils.put("receiver", true);
        OrderAllWanChengListActivity.navToMainActivity(getActivity());
    }


}
