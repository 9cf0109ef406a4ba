/*
 * Shows the progress of one after-sale order: a header with the order's number, type, reason and
 * note, above a list of progress steps. The order id arrives as an intent extra. initUI builds the
 * header and list, then asks NetUserControl for the process data. The reply comes back as an
 * EventBus event on the main thread and fills both the header and the adapter. The pull-to-refresh
 * listener only closes its indicators after a delay and reloads nothing, and a forced-logout event
 * is also handled here.
 */
package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetUserControl;
import com.brilaria.rrenji.frame.fragment.MainHomeOne;
import com.brilaria.rrenji.frame.widget.CommonTitleView;
import com.brilaria.rrenji.module.event.ForceExitEvent;
import com.brilaria.rrenji.module.internet.user.UserAfterSaleProcess;
import com.brilaria.rrenji.presenter.LoginPresenter;
import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;
import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout;
import jp.sinya.refreshlibrary.pullableview.PullableListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderProgressActivity extends BaseActivity {
    @Bind(R.id.ic_query_list_shop_List)
    PullableListView ic_query_list_shop_List;

    @Bind(R.id.refresh_listview_layout)
    PullToRefreshLayout refreshLayout;

    IcQueryShopListAdapter icQueryShopListAdapter;
    /**
     * Holds the order id sent to GET_SALE_PROCESS. getIntentData replaces this starting value with
     * the intent's "OrderId" extra, which is null when the extra is absent.
     */
    String OrderId = "1000000000000010";
    @Bind(R.id.progress_logistics_title)
    CommonTitleView progress_logistics_title;
    /**
     * Header TextViews that live in the separately inflated header layout, so they stay null until
     * initListViewHeadView assigns them.
     */
    TextView logistics_code;
    TextView logistics_type;
    TextView logistics_yuanyin;
    TextView logistics_beizhu;
    private List<UserAfterSaleProcess.ProgressBean> Datas = new ArrayList<>();

    /**
     * Starts this screen for one order. The id travels under the "OrderId" key, which
     * getIntentData reads back.
     */
    public static void navToMainActivity(Context activity, String OrderId) {
        Intent intent = new Intent(activity, OrderProgressActivity.class);
        intent.putExtra("OrderId", OrderId);
        activity.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        OrderId = getIntent().getStringExtra("OrderId");
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.order_logistics_list;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        // initView must run before loadData. resultGET_SALE_PROCESS writes to the header TextViews
        // and the adapter without null checks, so they have to exist before a response can arrive.
        initView();
        loadData();
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver this on the UI thread whatever thread posted it. Only
     * a message code of 0 leads to LoginPresenter.forceOut; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultForceOut(ForceExitEvent result) {
        if (result.getMsg() == 0) {
            // 强制下线
            LogUtils.I("SAP", "IM通知消息推送，强制下线");
            LoginPresenter.forceOut(this);

        }
    }

    /**
     * Sets the title, adds the header, attaches a fresh adapter with selection off and hooks up
     * the refresh listener. The header is added before setAdapter, which older Android versions
     * require for ListView headers.
     */
    private void initView() {
        progress_logistics_title.setTitleStr("进度详情");
        ic_query_list_shop_List.setVisibility(View.VISIBLE);
        initListViewHeadView();
        icQueryShopListAdapter = new IcQueryShopListAdapter(getActivity(), false);
        ic_query_list_shop_List.setAdapter(icQueryShopListAdapter);
        // The registered callbacks have empty bodies, so none of them does anything on this
        // screen.
        icQueryShopListAdapter.setOnIcQueryClickListener(new MainHomeOne.OnIcQueryClickListener() {
            @Override
            public void itemClick(final int position) {

            }

            @Override
            public void one(int position) {

            }

            @Override
            public void two(int position) {

            }
        });
        refreshLayout.setOnRefreshListener(new MyListener());
        // Both pull directions are enabled, but MyListener only closes the indicator after a
        // delay.
        ic_query_list_shop_List.setIsCanLoad(true);
        ic_query_list_shop_List.setIsCanRefresh(true);
    }

    /**
     * Inflates the header without a parent, keeps its four TextViews for later updates and adds it
     * as the list's first row. Once a header exists, ListView wraps the adapter, so the adapter's
     * getView still sees position 0 for the first progress step.
     */
    private void initListViewHeadView() {
        View viewRoot = View.inflate(getActivity(), R.layout.order_logistics_list_top, null);
        logistics_code = (TextView) viewRoot.findViewById(R.id.logistics_code);
        logistics_type = (TextView) viewRoot.findViewById(R.id.logistics_type);
        logistics_yuanyin = (TextView) viewRoot.findViewById(R.id.logistics_yuanyin);
        logistics_beizhu = (TextView) viewRoot.findViewById(R.id.logistics_beizhu);
        ic_query_list_shop_List.addHeaderView(viewRoot);
    }

    protected void loadData() {
        // The reply is handled by resultGET_SALE_PROCESS, which subscribes to
        // UserAfterSaleProcess.Response.
        NetUserControl.GET_SALE_PROCESS(OrderId);
    }

    /**
     * Fills the header from result.result.customerInfo and replaces the rows with
     * result.result.progress, so result.result and customerInfo must both be present.
     * Concatenating with "" turns each value into text: a number 3 shows as "3", and a null field
     * shows as "null". A null progress list leaves the previous rows in place, because setDataList
     * ignores null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultGET_SALE_PROCESS(UserAfterSaleProcess.Response result) {
        DialogUtils.get().closeLoadDialog();
        logistics_code.setText("" + result.result.customerInfo.orderNo);
        logistics_type.setText("" + result.result.customerInfo.customerType);
        logistics_yuanyin.setText("" + result.result.customerInfo.customerReason);
        logistics_beizhu.setText("" + result.result.customerInfo.customerDesc);
        icQueryShopListAdapter.setDataList(result.result.progress);
    }

    /**
     * Lists the order's progress steps, one row per ProgressBean, with connector lines on every
     * row but the last. The adapter keeps its own copy of the steps, so what is shown changes only
     * when setDataList is called again.
     */
    public class IcQueryShopListAdapter extends BaseAdapter {

        private Context context;
        private LayoutInflater infalInflater;
        private List<UserAfterSaleProcess.ProgressBean> tempListView = new ArrayList<>();
        private boolean isCanSelect = false;
        MainHomeOne.OnIcQueryClickListener onIcQueryClickListener;

        public IcQueryShopListAdapter(Context context, boolean isCanSelect) {
            this.context = context;
            this.isCanSelect = isCanSelect;
            this.infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        /**
         * Replaces the rows with a copy of roleList and redraws. A null list is ignored and the
         * current rows stay; an empty list clears them.
         */
        public void setDataList(List<UserAfterSaleProcess.ProgressBean> roleList) {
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
            return position;
        }

        /**
         * When the list recycles a view, the row's ViewHolder comes back through the view tag;
         * otherwise the row layout is inflated and its four views are cached. Each call rewrites
         * both texts and both line visibilities, since a recycled row still carries the values of
         * the row it last showed.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder childHolder;
            final UserAfterSaleProcess.ProgressBean childData = tempListView.get(position);
            if (convertView == null) {
                childHolder = new ViewHolder();
                // Inflating with a null parent means the root's layout parameters from the XML are
                // not applied to the row.
                convertView = infalInflater.inflate(R.layout.order_logistics_list_item2, null);
                // 绑定view
                childHolder.im_message_remind_name = (TextView) convertView.findViewById(R.id.im_message_remind_name);
                childHolder.im_message_remind_content_two = (TextView) convertView.findViewById(R.id.im_message_remind_content_two);
                childHolder.im_message_remind_imageview_line = convertView.findViewById(R.id.im_message_remind_imageview_line);
                childHolder.im_message_remind_imageview_line2 = convertView.findViewById(R.id.im_message_remind_imageview_line2);
                convertView.setTag(childHolder);
            } else {
                childHolder = (ViewHolder) convertView.getTag();
            }
            childHolder.im_message_remind_name.setText(childData.customerProgress);
            childHolder.im_message_remind_content_two.setText("" + childData.customerProgressTime);
            // Only the last step hides its connector lines. With 3 steps getCount() is 3, so
            // position 2 hides both lines and positions 0 and 1 show them. The else branch
            // restores the lines on a recycled view that last showed the final row.
            if ((getCount() - 1) == position) {
                childHolder.im_message_remind_imageview_line.setVisibility(View.GONE);
                childHolder.im_message_remind_imageview_line2.setVisibility(View.GONE);
            } else {
                childHolder.im_message_remind_imageview_line.setVisibility(View.VISIBLE);
                childHolder.im_message_remind_imageview_line2.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        class ViewHolder {
            TextView im_message_remind_name;
            TextView im_message_remind_content_two;
            View im_message_remind_imageview_line;
            View im_message_remind_imageview_line2;
        }
    }

    public interface OnIcQueryClickListener {
        void itemClick(int position);

        void inStanceInquery(int position);

        void addInquery(int position);
    }

    /**
     * Handles pull-down and pull-up without loading anything. Each gesture posts a delayed message
     * on a Handler tied to the calling thread's Looper, and the matching indicator closes when the
     * message fires: after 500 ms for refresh and 1000 ms for load-more.
     */
    class MyListener implements jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout.OnRefreshListener {
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // 千万别忘了告诉控件刷新完毕了哦！
                    pullToRefreshLayout.refreshFinish(0);
                }
            }.sendEmptyMessageDelayed(0, 500);
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // 加载操作
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // 千万别忘了告诉控件加载完毕了哦！
                    pullToRefreshLayout.loadmoreFinish(0);
                }
            }.sendEmptyMessageDelayed(0, 1000);
        }
    }
}
