/*
 * Shows the session user's orders as a pull-to-refresh list, with three actions on each row.
 * initUI wires the adapter and the refresh listener, then calls loadData. loadData asks
 * DataRefreshUtils for a page number and sends the list request through NetUserControl. The reply
 * arrives as an EventBus event in resultGET_MYORDER_LIST, which merges it into Datas and copies
 * that into the adapter. Row buttons report positions through OnIcQueryClickListener, and the
 * activity looks those positions up in Datas, so Datas and the adapter's copy must stay in the
 * same order. Confirming receipt sets the "receiver" preference, which makes onResume reload the
 * list.
 */
package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetUserControl;
import com.brilaria.rrenji.frame.widget.CommonTitleView;
import com.brilaria.rrenji.frame.widget.DataRefreshUtils;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.module.internet.user.ComfirmReceive;
import com.brilaria.rrenji.module.internet.user.UserMyOrderList;
import com.brilaria.rrenji.toolsbox.baseutils.DateFormatUtils;
import com.brilaria.rrenji.toolsbox.ioutils.PreferencesUtils;
import com.brilaria.rrenji.toolsbox.systemutils.GlideUtils;
import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout;
import jp.sinya.refreshlibrary.pullableview.PullableListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderAllPreReceiverListActivity extends BaseActivity {

    @Bind(R.id.ic_query_list_shop_List)
    PullableListView ic_query_list_shop_List;
    @Bind(R.id.refresh_listview_layout)
    PullToRefreshLayout refreshLayout;

    @Bind(R.id.all_order_title)
    CommonTitleView all_order_title;

    IcQueryShopListAdapter icQueryShopListAdapter;

    /**
     * Activity-side list of all loaded orders. It is replaced by what HanderSuccess returns on
     * each reply, and every row action looks orders up here by list position.
     */
    private List<UserMyOrderList.MyOrderListBean> Datas = new ArrayList<>();
    /**
     * Starts this screen with an intent that carries no extras, matching getIntentData, which
     * reads nothing.
     */
    public static void navToMainActivity(Context context){
        Intent intent = new Intent(context, OrderAllPreReceiverListActivity.class);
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
        return R.layout.order_all_list;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        initView();
        loadData(-111,true);
        PreferencesUtils.put("refrese", false);
        PreferencesUtils.put("receiver",false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each flag is cleared right after its reload, so one setting of a flag causes one fetch.
        // resultPOST_COMFORM_RECEIVED sets the receiver flag just before it opens
        // OrderAllWanChengListActivity, so coming back here refreshes the list.
        if ((boolean)PreferencesUtils.get("refrese", false)){
            loadData(-111,true);
            PreferencesUtils.put("refrese", false);
        }if ((boolean)PreferencesUtils.get("receiver", false)){
            loadData(-111,true);
            PreferencesUtils.put("receiver", false);
        }
    }
    private void initView() {
        all_order_title.setTitleStr("待收货");
        ic_query_list_shop_List.setVisibility(View.VISIBLE);
        icQueryShopListAdapter = new IcQueryShopListAdapter(getActivity(), false);
        ic_query_list_shop_List.setAdapter(icQueryShopListAdapter);
        // Routes the adapter's callbacks to the activity: one goes to orderShouhou, two to
        // orderWuliu, itemClick to orderQueRen, and intoDetial opens OrderDetailActivity with the
        // order's id.
        icQueryShopListAdapter.setOnIcQueryClickListener(new OnIcQueryClickListener() {
            @Override
            public void one(int position) {
                orderShouhou(position);
            }

            @Override
            public void two(int position) {
                orderWuliu(position);
            }

            @Override
            public void itemClick(int position) {
                orderQueRen(position);
            }

            @Override
            public void intoDetial(int position) {
                OrderDetailActivity.navToMainActivity(getActivity(),Datas.get(position).orderId);
            }
        });
        refreshLayout.setOnRefreshListener(new MyListener());
        ic_query_list_shop_List.setIsCanLoad(true);
        ic_query_list_shop_List.setIsCanRefresh(true);
    }
    /**
     * fag is passed unchanged to DataRefreshUtils.getDataFormServer, which returns the page to
     * request in element 0; a page of 0 sends nothing. If it returns {2, 5}, page 2 is requested
     * with the session key and 3 as the last argument. When isPragrass is true, the dialog shown
     * here is closed in resultGET_MYORDER_LIST.
     */
    protected void loadData(int fag,boolean isPragrass) {
        if (isPragrass) DialogUtils.get().showLoadDialog(getActivity(), "查询中...");
        int[] reslut = DataRefreshUtils.getDataFormServer(getActivity(), fag, 1, isPragrass);
        int CurrentPage = reslut[0];
        int totalPage = reslut[1];
        if (CurrentPage != 0) {
            NetUserControl.GET_MYORDER_LIST(UserConfigEntity.getInstance().getSessionKey(), CurrentPage,3);
        }
    }
    /**
     * EventBus delivers the order-list reply here on the main thread. A non-null result goes to
     * HanderSuccess with its page info, the current Datas and the new orders, and the returned
     * list becomes Datas and is copied into the adapter. A null result goes to HanderFail. The
     * loading dialog is closed either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultGET_MYORDER_LIST(UserMyOrderList.Response result) {
        DialogUtils.get().closeLoadDialog();
        if (result.result != null) {
            Datas = DataRefreshUtils.HanderSuccess(result.result.pageInfo.totalPage, result.result.pageInfo.currentPage, Datas, result.result.myOrderList);
            icQueryShopListAdapter.setDataList(Datas);
        } else DataRefreshUtils.HanderFail();
    }
    /**
     * Handles both pull gestures. Each one loads only when DataRefreshUtils' matching static flag
     * is set, and hands the layout to DataRefreshUtils first. If the flag is not set, it calls the
     * layout's finish method with 0 straight away.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            if (DataRefreshUtils.isUpRefresh) {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                loadData(-112,false);
            } else pullToRefreshLayout.refreshFinish(0);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            if (DataRefreshUtils.isMoreLoad) {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                loadData(-113,false);
            } else pullToRefreshLayout.loadmoreFinish(0);
        }
    }

    /**
     * Shows its own copy of the orders, filled only through setDataList, and reports button clicks
     * by row position to the listener given in setOnIcQueryClickListener.
     */
    public class IcQueryShopListAdapter extends BaseAdapter {
        private Context context;
        OnIcQueryClickListener onIcQueryClickListener;
        private List<UserMyOrderList.MyOrderListBean> tempListView = new ArrayList<>();
        private LayoutInflater infalInflater;
        private boolean isCanSelect = false;

        public IcQueryShopListAdapter(Context context, boolean isCanSelect) {
            this.context = context;
            this.isCanSelect = isCanSelect;
            infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public void setDataList(List<UserMyOrderList.MyOrderListBean> roleList) {
            // A null list is ignored and the current rows stay. Any other list replaces all rows
            // in the same order, which keeps row positions matching the activity's Datas.
            if (roleList != null) {
                tempListView.clear();
                tempListView.addAll(roleList);
                notifyDataSetChanged();
            }
        }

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
        public View getView(final int position, View convertView, ViewGroup parent) {
            final UserMyOrderList.MyOrderListBean childData = tempListView.get(position);
            ViewHolder childHolder;
            // A holder is created and bound only for a new row; a recycled row reuses the holder
            // kept in its tag. order_list_image_item has no @Bind, so it is found by id here.
            if (convertView == null) {
                convertView = infalInflater.inflate(R.layout.order_all_list_item, null);
                childHolder = new ViewHolder(convertView);
                childHolder.order_list_image_item = convertView.findViewById(R.id.order_list_image_item);
                convertView.setTag(childHolder);
            } else {
                childHolder = (ViewHolder) convertView.getTag();
            }
            GlideUtils.getInstance().loadIcon(getActivity(), childData.goodImg,
                    R.mipmap.main_recommed_today, childHolder.order_list_image);
            String shareTime = DateFormatUtils.getTimeSinceNow(childData.createOrderTime);
            childHolder.order_list_time.setText(shareTime);
            childHolder.order_list_states.setText(childData.orderStatus);
            childHolder.order_list_desc.setText(childData.goodName);
            childHolder.order_list_price_real.setText("实付：" + childData.orderSum);
            childHolder.order_list_price.setText(childData.goodPrice);
            childHolder.order_list_states.setText("待收货");
            // Click listeners are set again on every call, because a recycled row would otherwise
            // still report the position of the order it showed before.
            childHolder.order_list_image_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onIcQueryClickListener != null) onIcQueryClickListener.intoDetial(position);
                }
            });
            // All three buttons are shown with the same labels on every row, whatever the order's
            // data.
            childHolder.order_list_op_one.setText("申请售后");
            childHolder.order_list_op_two.setText("查看物流");
            childHolder.order_list_op_three.setText("确认订单");
            childHolder.order_list_op_one.setVisibility(View.VISIBLE);
            childHolder.order_list_op_two.setVisibility(View.VISIBLE);
            childHolder.order_list_op_three.setVisibility(View.VISIBLE);
            childHolder.order_list_op_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onIcQueryClickListener != null ) onIcQueryClickListener.one(position);
                }
            });
            childHolder.order_list_op_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onIcQueryClickListener != null ) onIcQueryClickListener.two(position);
                }
            });
            childHolder.order_list_op_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The third button reports itemClick, which the activity handles by
                    // confirming receipt.
                    if(onIcQueryClickListener != null)onIcQueryClickListener.itemClick(position);
                }
            });
            return convertView;
        }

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
    }

    /**
     * Row callbacks. Each gets the row's position in the adapter's list, which is also its index
     * in the activity's Datas.
     */
    public interface OnIcQueryClickListener {
        void one (int position);
        void two (int position);
        void itemClick(int position);
        void intoDetial(int position);
    }

    /**
     * Opens OrderProblemSelectActivity with both the order's id and the whole order object.
     */
    public void orderShouhou(int position){
        OrderProblemSelectActivity.navToMainActivity(getActivity(),Datas.get(position).orderId,Datas.get(position));
    }

    public void orderWuliu(int position){
        OrderLogisticsActivity.navToMainActivity(getActivity(),Datas.get(position).orderId);
    }
    /**
     * Shows a progress indicator and posts a receipt confirmation for the order at position. The
     * reply is handled in resultPOST_COMFORM_RECEIVED, which removes the indicator.
     */
    public void orderQueRen(int position){
        showProgress("确定订单....");
        ComfirmReceive.Request request = new ComfirmReceive.Request();
        request.orderId = Datas.get(position).orderId;
        NetUserControl.POST_COMFORM_RECEIVED(request);
    }

    /**
     * On a non-null result, sets the receiver flag before opening OrderAllWanChengListActivity, so
     * onResume reloads this list on return. A null result only dismisses the progress indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultPOST_COMFORM_RECEIVED(ComfirmReceive.Response result) {
        dissmssProgress();
        if (result.result != null) {
            PreferencesUtils.put("receiver",true);
            OrderAllWanChengListActivity.navToMainActivity(getActivity());
        }
    }
}
