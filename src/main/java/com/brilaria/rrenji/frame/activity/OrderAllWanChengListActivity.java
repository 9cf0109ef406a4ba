/*
 * Shows the user's completed orders as a paged pull-to-refresh list and opens the detail or share
 * screens from a row. initUI builds the list and adapter, then loadData asks DataRefreshUtils
 * which page to fetch and sends the order-list request through NetUserControl. The reply comes
 * back as an EventBus event to resultGET_MYORDER_LIST, which merges the page into Datas and hands
 * it to IcQueryShopListAdapter. Pull-down and pull-up gestures go through MyListener, which either
 * ends the gesture at once or registers the layout with DataRefreshUtils and calls loadData again.
 * Paging state therefore lives in that shared helper rather than in this class.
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

import com.quadatra.widget.dialog.MenuDialog;
import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetUserControl;
import com.brilaria.rrenji.frame.fragment.MainHomeOne;
import com.brilaria.rrenji.frame.widget.CommonTitleView;
import com.brilaria.rrenji.frame.widget.DataRefreshUtils;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.module.internet.user.UserFixChangeExit;
import com.brilaria.rrenji.module.internet.user.UserMyOrderList;
import com.brilaria.rrenji.toolsbox.baseutils.DateFormatUtils;
import com.brilaria.rrenji.toolsbox.systemutils.GlideUtils;
import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout;
import jp.sinya.refreshlibrary.pullableview.PullableListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * OrderAllWanChengListActivity
 * 已完成订单列表界面
 */

public class OrderAllWanChengListActivity extends BaseActivity {
    /**
     * Starts this screen with no extras.
     */
    public static void navToMainActivity(Context context) {
        Intent intent = new Intent(context, OrderAllWanChengListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts this screen with the order bean stored as a Serializable extra under the key "key".
     */
    public static void navToMainActivity(Context context, UserMyOrderList.MyOrderListBean bean) {
        Intent intent = new Intent(context, OrderAllWanChengListActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("key", bean);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    @Bind(R.id.ic_query_list_shop_List)
    PullableListView ic_query_list_shop_List;
    @Bind(R.id.refresh_listview_layout)
    PullToRefreshLayout refreshLayout;
    @Bind(R.id.all_order_title)
    CommonTitleView all_order_title;
    IcQueryShopListAdapter icQueryShopListAdapter;
    /**
     * Holds the orders loaded so far. Each successful page reply replaces it with the list
     * HanderSuccess returns, and the click handlers index into it by row position.
     */
    private List<UserMyOrderList.MyOrderListBean> Datas = new ArrayList<>();//数据源
    UserMyOrderList.MyOrderListBean bean;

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
        // The adapter is created in initView before the first request goes out, because the reply
        // handler calls setDataList on it.
        initView();
        // The first load shows the loading dialog. The flag value goes to DataRefreshUtils
        // unchanged, as do the refresh and load-more flags.
        loadData(-111, true);
    }

    private void initView() {
        all_order_title.setTitleStr("已完成");
        ic_query_list_shop_List.setVisibility(View.VISIBLE);
        icQueryShopListAdapter = new IcQueryShopListAdapter(getActivity(), false);
        ic_query_list_shop_List.setAdapter(icQueryShopListAdapter);
        icQueryShopListAdapter.setOnIcQueryClickListener(new MainHomeOne.OnIcQueryClickListener() {
            @Override
            public void one(int position) {

            }

            @Override
            public void two(int position) {

            }

            @Override
            public void itemClick(int position) {
                // Looks up the order by the position the adapter row reports, so Datas and the
                // adapter's list must stay in step.
                OrderDetailActivity.navToMainActivity(getActivity(), Datas.get(position).orderId);
            }
        });
        refreshLayout.setOnRefreshListener(new MyListener());
        // Both pull directions are enabled here; whether a gesture actually loads is decided in
        // MyListener from DataRefreshUtils flags.
        ic_query_list_shop_List.setIsCanLoad(true);
        ic_query_list_shop_List.setIsCanRefresh(true);
    }

    /**
     * Asks DataRefreshUtils which page the flag maps to and requests that page for the current
     * session. The data arrives later in resultGET_MYORDER_LIST, not as a return value.
     */
    protected void loadData(int fag, boolean isPragrass) {
        if (isPragrass) {//加载浮窗
            DialogUtils.get().showLoadDialog(getActivity(), "查询中...");
        }
        int[] reslut = DataRefreshUtils.getDataFormServer(getActivity(), fag, 1, isPragrass);
        int CurrentPage = reslut[0];// 当前页
        int count = reslut[1];
        // A page of 0 means there is nothing to fetch, so no request is sent.
        if (CurrentPage != 0) {
            NetUserControl.GET_MYORDER_LIST(UserConfigEntity.getInstance().getSessionKey(), CurrentPage, 4);
        }
    }

    ///订单列表接口
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultGET_MYORDER_LIST(UserMyOrderList.Response result) {
        // The dialog is closed on every reply whether or not one was shown, since the refresh
        // paths pass false and never open it.
        DialogUtils.get().closeLoadDialog();
        // A null result counts as failure and goes to HanderFail. A non-null result is expected to
        // carry both pageInfo and myOrderList.
        if (result.result != null) {
            // HanderSuccess receives totalPage, currentPage, the current Datas and the new page's
            // orders, and the list it returns becomes Datas.
            Datas = DataRefreshUtils.HanderSuccess(result.result.pageInfo.totalPage,
                    result.result.pageInfo.currentPage,
                    Datas, result.result.myOrderList);
            // The adapter copies the list into its own storage, so later changes to Datas only
            // show after another setDataList.
            icQueryShopListAdapter.setDataList(Datas);
        } else {
            DataRefreshUtils.HanderFail();
        }
    }

    private void ShowMenDialog2() {
        String[] ss = {"7天无理由退货", "质量问题退货", "拒绝退货"};
        MenuDialog.showMenu2(getActivity(), "为什么申请退款呢？", ss, -3, new MenuDialog.onItemClickListener() {
            @Override
            public void click(int position) {
                if (position >= 0) {
                    switch (position) {
                        case 2:
                            UserFixChangeExit.Request request = new UserFixChangeExit.Request();
                            request.goodsCode = "PG00001";
                            request.orderId = "1000000000000001";
                            request.phoneStatus = 1;
                            request.reason = "test";
                            request.remark = "test";
                            positionDelete = position;
                            NetUserControl.POST_GOODS_REFUNDS(request);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    int positionDelete = -1;

    /**
     * After the refund reply the list is refreshed. When positionDelete is set, that row is also
     * dropped locally and the value is reset to -1, so a later reply removes nothing.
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
     * 监听数据变化刷新
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {
        /**
         * When DataRefreshUtils.isUpRefresh is false, the gesture is ended at once with status 0.
         * Otherwise the layout is handed to the shared helper before loadData, and the page is
         * reloaded without a dialog.
         */
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            if (!DataRefreshUtils.isUpRefresh) {
                pullToRefreshLayout.refreshFinish(0);
            } else {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                loadData(-112, false);
            }
        }

        /**
         * Follows the same pattern as onRefresh, but is gated by isMoreLoad and ends with
         * loadmoreFinish(0) when no further load may start.
         */
        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            if (!DataRefreshUtils.isMoreLoad) {
                pullToRefreshLayout.loadmoreFinish(0);
            } else {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                loadData(-113, false);
            }
        }
    }

    /**
     * Backs the list view with its own copy of the order rows and builds each row's labels, image
     * and click handlers. Rows are recycled through a ViewHolder kept in the view's tag.
     */
    public class IcQueryShopListAdapter extends BaseAdapter {
        private Context context;
        private boolean isCanSelect = false;
        private List<UserMyOrderList.MyOrderListBean> tempListView = new ArrayList<UserMyOrderList.MyOrderListBean>();
        MainHomeOne.OnIcQueryClickListener onIcQueryClickListener;
        private LayoutInflater infalInflater;

        public IcQueryShopListAdapter(Context context, boolean isCanSelect) {
            this.context = context;
            this.isCanSelect = isCanSelect;
            infalInflater = (LayoutInflater)
                    context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * A null list is ignored and leaves the current rows in place. Otherwise the rows are
         * cleared, the new elements are copied in, and the list view is told to redraw.
         */
        public void setDataList(List<UserMyOrderList.MyOrderListBean> roleList) {
            if (roleList != null) {
                tempListView.clear();
                tempListView.addAll(roleList);
                notifyDataSetChanged();
            }
        }

        public void setOnIcQueryClickListener(MainHomeOne.OnIcQueryClickListener onIcQueryClickListener) {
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
            // Row ids are just positions, so they do not stay attached to an order when the data
            // changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final UserMyOrderList.MyOrderListBean childData = tempListView.get(position);
            ViewHolder childHolder;
            // Only a fresh inflation binds views; a recycled row reuses the holder stored in its
            // tag. That is why every field below is set again on each call.
            if (convertView == null) {
                convertView = infalInflater.inflate(R.layout.order_all_list_item, null);
                childHolder = new ViewHolder(convertView);
                // order_list_image_item has no @Bind, so it is looked up by hand right after
                // binding.
                childHolder.order_list_image_item = convertView.findViewById(R.id.order_list_image_item);
                convertView.setTag(childHolder);
            } else {
                childHolder = (ViewHolder) convertView.getTag();
            }
            // Loads goodImg into the row image, with R.mipmap.main_recommed_today passed to
            // GlideUtils as the default resource.
            GlideUtils.getInstance().loadIcon(getActivity(), childData.goodImg,
                    R.mipmap.main_recommed_today, childHolder.order_list_image);
            // createOrderTime is shown as a time relative to now, formatted by DateFormatUtils.
            String shareTime = DateFormatUtils.getTimeSinceNow(childData.createOrderTime);
            childHolder.order_list_time.setText(shareTime);
            childHolder.order_list_states.setText(childData.orderStatus);
            childHolder.order_list_desc.setText(childData.goodName);
            childHolder.order_list_price_real.setText("实付：" + childData.orderSum);
            childHolder.order_list_price.setText(childData.goodPrice);
            // The status label ends up showing the fixed completed text, replacing the orderStatus
            // written a few lines above.
            childHolder.order_list_states.setText("完成");
            // Listeners are set again on every call, so a recycled row reports its current
            // position rather than the one it was first built for.
            childHolder.order_list_image_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onIcQueryClickListener != null)
                        onIcQueryClickListener.itemClick(position);
                }
            });
            // Only the third action stays visible. It reads as share when the order has not been
            // shared yet, and as already shared otherwise.
            childHolder.order_list_op_one.setVisibility(View.GONE);
            childHolder.order_list_op_two.setVisibility(View.GONE);
            if (!childData.isShared) {
                childHolder.order_list_op_three.setText("晒单");
                childHolder.order_list_op_three.setVisibility(View.VISIBLE);
            } else {
                childHolder.order_list_op_three.setText("已晒单");
                childHolder.order_list_op_three.setVisibility(View.VISIBLE);
            }
            // A tap opens the share-creation screen only for unshared orders, passing the Datas
            // entry at this position. Tapping a shared order does nothing.
            childHolder.order_list_op_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!childData.isShared) {
                        OrderAllSunCreateActivity.navToMainActivity(getActivity(), Datas.get(position));
                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            View order_list_image_item;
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

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    public interface OnIcQueryClickListener {
        void addInquery(int position);

        void inStanceInquery(int position);

        void itemClick(int position);
    }
}
