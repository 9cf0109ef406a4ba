/*
 * Shows the user's orders awaiting payment in a pull-to-refresh list. Pages are requested through
 * NetUserControl, and the replies arrive in @Subscribe handlers on the main thread, which merge
 * them into Datas and copy them into the adapter. Row taps and the cancel and pay buttons come
 * back by position through OnIcQueryClickListener. A delete is remembered in positionDelete until
 * its reply arrives. Payment runs on a worker thread and chooses Alipay or JD Pay from the order's
 * payType; Alipay results return through mHandler and JD Pay results through onActivityResult.
 */
package com.brilaria.rrenji.frame.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetUserControl;
import com.brilaria.rrenji.frame.widget.CommonTitleView;
import com.brilaria.rrenji.frame.widget.DataRefreshUtils;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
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

public class OrderAllPrePayListActivity extends BaseActivity {
    String mAppId ="YOUR_JDPAY_APP_ID";
    String mMerchant ="YOUR_JDPAY_MERCHANT_ID";
    @Bind(R.id.ic_query_list_shop_List)
    PullableListView ic_query_list_shop_List;
    @Bind(R.id.refresh_listview_layout)
    PullToRefreshLayout refreshLayout;
    @Bind(R.id.all_order_title)
    CommonTitleView all_order_title;
    IcQueryShopListAdapter icQueryShopListAdapter;
    /**
     * Orders from every page loaded so far. It is replaced by the merged list on each order-list
     * reply and indexed by row position in the click handlers, so it must stay in step with the
     * adapter's copy.
     */
    private List<UserMyOrderList.MyOrderListBean> Datas = new ArrayList<>();
    public static void navToMainActivity(Context cout) {
        Intent intent = new Intent(cout, OrderAllPrePayListActivity.class);
        cout.startActivity(intent);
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
        return R.layout.order_all_list;
    }

    /**
     * Loads with the initial flag -111 and a progress dialog, then clears exitmoney so that
     * onResume, which checks the same flag, does not load again.
     */
    @Override
    protected void initUI(Bundle savedInstanceState) {
        initView();
        loadData(-111, true);
        PreferencesUtils.put("exitmoney", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Reloads only while exitmoney is true, then resets it, so one setting of the flag gives one
     * reload.
     */
    private void initData() {
        boolean aBoolean = (boolean) PreferencesUtils.get("exitmoney", false);
        if (aBoolean) {
            loadData(-111, true);
            PreferencesUtils.put("exitmoney", false);
        }
    }

    private void initView() {
        all_order_title.setTitleStr("待付款");
        ic_query_list_shop_List.setVisibility(View.VISIBLE);
        // isCanSelect is false, and the adapter stores it without reading it during rendering.
        icQueryShopListAdapter = new IcQueryShopListAdapter(getActivity(), false);
        ic_query_list_shop_List.setAdapter(icQueryShopListAdapter);
        icQueryShopListAdapter.setOnIcQueryClickListener(new OnIcQueryClickListener() {
            @Override
            public void pay(int position) {
                OrderAllPrePayListActivity.this.orderPay(position);
            }

            @Override
            public void delete(int position) {
                OrderAllPrePayListActivity.this.deleteOrder(position);
            }

            @Override
            public void itemClick(int position) {
                // Reads the order id from Datas rather than from the adapter's copy; after each
                // setDataList the two lists hold the same items in the same order.
                OrderDetailActivity.navToMainActivity(OrderAllPrePayListActivity.this.getActivity(), Datas.get(position).orderId);
            }
        });
        refreshLayout.setOnRefreshListener(new MyListener());
        // Both gestures are enabled here, and MyListener decides on each gesture whether a request
        // is actually sent.
        ic_query_list_shop_List.setIsCanLoad(true);
        ic_query_list_shop_List.setIsCanRefresh(true);
    }

    /**
     * fag tells DataRefreshUtils which kind of load this is: -111 is used for first loads, -112 by
     * pull-down and -113 by load-more. getDataFormServer returns the page to request in slot 0 and
     * the total page count in slot 1.
     */
    protected void loadData(int fag, boolean isPragrass) {
        if (isPragrass)
            DialogUtils.get().showLoadDialog(getActivity(), "查询中...");
        int[] reslut = DataRefreshUtils.getDataFormServer(getActivity(), fag, 1, isPragrass);
        int CurrentPage =reslut[0];
        int totalPage = reslut[1];
        // A page of 0 means DataRefreshUtils has no page to fetch, so no request is sent.
        if (CurrentPage != 0)
            NetUserControl.GET_MYORDER_LIST(UserConfigEntity.getInstance().getSessionKey(), CurrentPage, 1);

    }

    /**
     * Closes the loading dialog, then passes the reply's page counts, the current Datas and the
     * new rows to HanderSuccess. Its returned list becomes Datas and is copied into the adapter. A
     * reply with a null result goes to HanderFail instead.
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
     * Row index of the order whose delete request is in flight, or -1 when there is none.
     * deleteOrder's confirm callback sets it, and resultUserOrderDelete reads and resets it.
     */
    int positionDelete = -1;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultUserOrderDelete(UserOrderDelete.Response result) {
        // Starts a pull-down refresh through the layout, which calls MyListener.onRefresh. The
        // pending row is also removed locally, so it disappears before the refreshed page arrives.
        refreshLayout.autoRefresh();
        if (positionDelete != -1) {
            Datas.remove(positionDelete);
            icQueryShopListAdapter.setDataList(Datas);
            // Resetting to -1 keeps a later delete reply from removing a second row.
            positionDelete = -1;
        }

    }

    /**
     * 删除订单
     */
    public void deleteOrder(int position) {
        // Nothing is recorded or sent until the positive button is pressed; cancelling leaves the
        // list and positionDelete untouched.
        DialogUtils.get().showTipsDialog(getActivity(), true, "您确实删除嘛？", "删除", "取消", new DialogUtils.DialogCallBack() {
            @Override
            public void positiveClick() {
                String orderId = Datas.get(position).orderId;
                // The position is captured at confirmation time and used as the index to remove
                // once the reply comes back.
                positionDelete = position;
                NetUserControl.POST_ORDER_DELETE(orderId);
            }

            @Override
            public void negativeClick() {

            }
        });

    }

    /**
     * 支付订单：payType 为 2 时走支付宝，为 3 时走京东支付
     */
    public void orderPay(int position) {
        final String orderStr = Datas.get(position).orderStr;
        final UserMyOrderList.MyOrderListBean bean = Datas.get(position);
        // bean comes straight from Datas.get, so this check only guards against a null entry in
        // the list.
        if (bean != null) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // Any payType other than 2 or 3 still starts the thread, but the thread does
                    // nothing.
                    if(bean.payType==2){
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(OrderAllPrePayListActivity.this);
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(bean.orderStr, true);
                        Log.i("msp", result.toString());
                        // The result map is sent to mHandler under SDK_PAY_FLAG. mHandler was
                        // created on the thread that built the activity, so the toasts and
                        // navigation in handleMessage run there, not on this worker thread.
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }else if(bean.payType==3){
                        //京东支付
                        JDPayAuthor jdPayAuthor = new JDPayAuthor();
                        // JD Pay is given the order's jdOrderId instead of orderId, and orderStr
                        // as the signed data. Its outcome is read in onActivityResult from the
                        // jdpay_Result extra.
                        String orderId = bean.jdOrderId;
                        String merchant = mMerchant;
                        String appId = mAppId;
                        String signData = bean.orderStr;
                        String extraInfo = "";
                        jdPayAuthor.author(OrderAllPrePayListActivity.this,
                                orderId,
                                merchant,
                                appId,
                                signData,
                                extraInfo);
                    }

                }

            };

            // 在子线程中调用支付
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1024 is handled. It always reloads the first page without a dialog,
        // whatever the status. Only payStatus JDP_PAY_NOTHING shows a failure toast; other
        // statuses show nothing, and parse errors are printed and ignored.
        if (1024 == resultCode) {
            String data1 = data.getStringExtra("jdpay_Result");
            Log.e("onActivityResult", data1);
            loadData(-111, false);
            try {
                JSONObject jsonObject = new JSONObject(data1);
            if (jsonObject.has("payStatus")) {
                    if (jsonObject.getString("payStatus").equals("JDP_PAY_NOTHING")) {
                        // Posting to mHandler runs the toast after this callback returns, on the
                        // same thread.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(OrderAllPrePayListActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Message codes that handleMessage switches on to tell a payment result from an authorization
     * result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult is built from the result map sent by the pay thread. Its status
                    // decides between success and failure.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(OrderAllPrePayListActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // On success, opens the next order list and finishes this one, so this
                        // screen is not reloaded with the paid order still in it.
                        OrderAllPreSendListActivity.navToMainActivity(OrderAllPrePayListActivity.this.getActivity());
                        OrderAllPrePayListActivity.this.finish();
                    } else {
                        // 判断resultStatus 为非“9000”则视为支付失败
                        Toast.makeText(OrderAllPrePayListActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(OrderAllPrePayListActivity.this, "授权成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(OrderAllPrePayListActivity.this, "授权失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    //--------------------***----------------------适配器-------------------***-------------------***---------------------***--------
    public interface OnIcQueryClickListener {
        /**
         * Each callback gets the row's position in the adapter's list, which the activity uses as
         * an index into Datas.
         */
        void pay(int position);

        void delete(int position);

        void itemClick(int position);

    }

    /**
     * Renders the pending-payment rows from its own list, tempListView, which only setDataList
     * refills. Each row's image area, second button and third button are routed to the listener.
     */
    public class IcQueryShopListAdapter extends BaseAdapter {
        private Context context;
        private List<UserMyOrderList.MyOrderListBean> tempListView = new ArrayList<>();
        private boolean isCanSelect = false;
        private LayoutInflater infalInflater;

        public IcQueryShopListAdapter(Context context, boolean isCanSelect) {
            this.context = context;
            this.isCanSelect = isCanSelect;
            infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * A null list is ignored and the current rows stay. Otherwise the contents are copied in,
         * so later changes to the passed list show only after the next call.
         */
        public void setDataList(List<UserMyOrderList.MyOrderListBean> roleList) {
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
        public long getItemId(final int position) {
            return position;
        }


        /**
         * Caches one row's views so a recycled row skips the id lookups. order_list_image_item is
         * filled by hand in getView, not through the binder.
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
            @Bind(R.id.order_list_op_one)
            TextView order_list_op_one;
            @Bind(R.id.order_list_op_two)
            TextView order_list_op_two;
            @Bind(R.id.order_list_op_three)
            TextView order_list_op_three;
            View order_list_image_item;


            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled convertView reuses the holder stored in its tag. A new row is inflated,
            // bound and tagged once.
            UserMyOrderList.MyOrderListBean childData = tempListView.get(position);
            ViewHolder childHolder = null;
            if (convertView == null) {
                // Inflating with a null parent means the root layout parameters from the row's XML
                // are not applied against the list.
                convertView = infalInflater.inflate(R.layout.order_all_list_item, null);
                childHolder = new ViewHolder(convertView);
                childHolder.order_list_image_item = convertView.findViewById(R.id.order_list_image_item);
                convertView.setTag(childHolder);
            } else {
                childHolder = (ViewHolder) convertView.getTag();
            }
            // Loads the goods image into the row, with the placeholder drawable passed as the
            // default.
            GlideUtils.getInstance().loadIcon(getActivity(), childData.goodImg, R.mipmap.main_recommed_today, childHolder.order_list_image);
            String shareTime = DateFormatUtils.getTimeSinceNow(childData.createOrderTime);
            childHolder.order_list_time.setText(shareTime);
            childHolder.order_list_states.setText(childData.orderStatus);
            childHolder.order_list_desc.setText(childData.goodName);
            childHolder.order_list_price_real.setText("实付：" + childData.orderSum);
            childHolder.order_list_price.setText(childData.goodPrice);
            // Overwrites the server's orderStatus set just above, so every row shows the fixed
            // pending-payment label.
            childHolder.order_list_states.setText("待付款");
            // The listeners are set again on every call, because a recycled row must report its
            // new position, not the one it was first built for.
            childHolder.order_list_image_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (IcQueryShopListAdapter.this.onIcQueryClickListener != null) {
                        IcQueryShopListAdapter.this.onIcQueryClickListener.itemClick(position);
                    }
                }
            });
            childHolder.order_list_op_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (IcQueryShopListAdapter.this.onIcQueryClickListener != null) {
                        IcQueryShopListAdapter.this.onIcQueryClickListener.delete(position);
                    }
                }
            });
            childHolder.order_list_op_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (IcQueryShopListAdapter.this.onIcQueryClickListener != null) {
                        IcQueryShopListAdapter.this.onIcQueryClickListener.pay(position);
                    }
                }
            });
            // The operation buttons are set on every bind, not only on inflation, so a recycled
            // row cannot keep an older appearance.
            childHolder.order_list_op_one.setVisibility(View.GONE);
            childHolder.order_list_op_two.setText("取消订单");
            childHolder.order_list_op_two.setVisibility(View.VISIBLE);
            childHolder.order_list_op_two.setTextColor(context.getResources().getColor(R.color.white));
            childHolder.order_list_op_two.setBackground(context.getResources().getDrawable(R.drawable.shape_rect_red_and_stroke_gray_and_corners));
            childHolder.order_list_op_three.setVisibility(View.VISIBLE);
            childHolder.order_list_op_three.setText("立即支付");

            return convertView;
        }
    }
    /**
     * 下拉刷新 上拉加载事件
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {
        //下拉刷新
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // When DataRefreshUtils allows a pull-down refresh, the layout is handed to it and
            // -112 is requested. Otherwise the gesture ends at once with 0, so the spinner does
            // not keep running.
            if (DataRefreshUtils.isUpRefresh) {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                loadData(-112, false);
            } else {
                pullToRefreshLayout.refreshFinish(0);
            }

        }

        //上拉加载
        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Same pattern for load-more: it requests with -113 when isMoreLoad is set, and
            // otherwise ends the load with 0.
            if (DataRefreshUtils.isMoreLoad) {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                loadData(-113, false);
            } else {
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }
    }


}
