/*
 * Lists the user's after-sale service orders page by page and lets each row open its progress
 * screen. initUI sets up the list and requests the first page with a loading dialog; pull gestures
 * request again without one. Page numbers come from DataRefreshUtils.getDataFormServer and
 * requests go through NetUserControl. The reply arrives as an EventBus event on the main thread,
 * where DataRefreshUtils.HanderSuccess builds the list that is shown. The static flags isUpRefresh
 * and isMoreLoad in DataRefreshUtils decide whether a gesture sends a request at all.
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
import com.brilaria.rrenji.module.internet.user.UserAfterSale;
import com.brilaria.rrenji.toolsbox.baseutils.DateFormatUtils;
import com.brilaria.rrenji.toolsbox.systemutils.GlideUtils;
import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout;
import jp.sinya.refreshlibrary.pullableview.PullableListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderSelledListActivity extends BaseActivity {
    @Bind(R.id.ic_query_list_shop_List)
    PullableListView ic_query_list_shop_List;

    @Bind(R.id.refresh_listview_layout)
    PullToRefreshLayout refreshLayout;

    IcQueryShopListAdapter icQueryShopListAdapter;

    /**
     * Rows shown so far. Every successful reply replaces this with the list HanderSuccess returns,
     * and the adapter receives a copy rather than sharing it.
     */
    private List<UserAfterSale.CustomerServiceBean> Datas = new ArrayList<>();
    @Bind(R.id.all_order_title)
    CommonTitleView all_order_title;

    /**
     * Opens this screen with no extras, which is why getIntentData has nothing to read.
     */
    public static void navToMainActivity(Context activity) {
        Intent intent = new Intent(activity, OrderSelledListActivity.class);
        activity.startActivity(intent);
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
        // The first load passes -111 and shows the loading dialog; the pull handlers pass -112 and
        // -113 without it. initView runs first so the adapter exists before any reply can arrive.
        loadData(-111, true);
    }

    private void initView() {
        all_order_title.setTitleStr("售后维修");
        ic_query_list_shop_List.setVisibility(View.VISIBLE);
        icQueryShopListAdapter = new IcQueryShopListAdapter(getActivity(), false);
        ic_query_list_shop_List.setAdapter(icQueryShopListAdapter);
        refreshLayout.setOnRefreshListener(new MyListener());
        ic_query_list_shop_List.setIsCanLoad(true);
        ic_query_list_shop_List.setIsCanRefresh(true);
    }

    /**
     * Optionally shows the dialog, then lets DataRefreshUtils turn the flag into a page number.
     * Element 0 of the returned array is the page to request. A page of 0 sends nothing, so no
     * reply event follows. A request also carries the session key from UserConfigEntity.
     */
    protected void loadData(final int fag, boolean isPragrass) {

        // 判断是菊花刷新还是下拉刷新
        if (isPragrass) {
            DialogUtils.get().showLoadDialog(getActivity(), "查询中...");
        }
        // 获取网络数据服务器
        int[] reslut = DataRefreshUtils.getDataFormServer(getActivity(), fag, 1, isPragrass);
        int CurrentPage = reslut[0];
        int extra = reslut[1];

        if (CurrentPage != 0) {
            NetUserControl.GET_AFTER_SALE_LIST(CurrentPage, UserConfigEntity.getInstance().getSessionKey());
        }
    }

    /**
     * A reply with a result passes totalPage, currentPage, the rows so far and the new
     * customerService rows to HanderSuccess, then shows the list it returns; pageInfo must be
     * present whenever result is. A reply without a result goes to HanderFail. The dialog is
     * closed in both cases, including pull requests that never opened one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultGET_AFTER_SALE_LIST(UserAfterSale.Response result) {
        DialogUtils.get().closeLoadDialog();
        if (result.result != null) {
            Datas = DataRefreshUtils.HanderSuccess(result.result.pageInfo.totalPage, result.result.pageInfo.currentPage, Datas, result.result.customerService);
            icQueryShopListAdapter.setDataList(Datas);
        } else {
            DataRefreshUtils.HanderFail();
        }
    }

    /**
     * Shows one row per CustomerServiceBean, with cover image, pay time, status and prices, plus a
     * button that opens that order's progress screen. It copies incoming lists, so changes to the
     * activity's list do not appear until setDataList runs again.
     */
    public class IcQueryShopListAdapter extends BaseAdapter {

        private Context context;
        private LayoutInflater infalInflater;
        private List<UserAfterSale.CustomerServiceBean> tempListView = new ArrayList<>();
        private boolean isCanSelect = false;
        OnIcQueryClickListener onIcQueryClickListener;

        public IcQueryShopListAdapter(Context context, boolean isCanSelect) {
            this.context = context;
            this.isCanSelect = isCanSelect;
            this.infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        /**
         * Replaces the rows with a copy of roleList and redraws. Null keeps the current rows; an
         * empty list clears them.
         */
        public void setDataList(List<UserAfterSale.CustomerServiceBean> roleList) {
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

            ViewHolder childHolder;
            final UserAfterSale.CustomerServiceBean childData = tempListView.get(position);
            if (convertView == null) {
                convertView = infalInflater.inflate(R.layout.order_all_list_item, null);

                childHolder = new ViewHolder(convertView);
                childHolder.order_list_image_item = convertView.findViewById(R.id.order_list_image_item);
                // 绑定view
                convertView.setTag(childHolder);
            } else {
                childHolder = (ViewHolder) convertView.getTag();
            }
            GlideUtils.getInstance().loadIcon(getActivity(), childData.coverImg, R.mipmap.main_recommed_today, childHolder.order_list_image);
            childHolder.order_list_time.setText(DateFormatUtils.UTCtimeTranslate(childData.payTime, "yyyy-MM-dd HH:mm"));
            childHolder.order_list_states.setText("" + childData.statsMsg);
            childHolder.order_list_desc.setText("" + childData.paySum);
            // Both order_list_desc and order_list_price_real show paySum, and the latter adds the
            // 实付： label, so a paySum of 99 reads "实付：99". orginalPrice goes to order_list_price.
            childHolder.order_list_price_real.setText("实付：" + childData.paySum);
            childHolder.order_list_price.setText("" + childData.orginalPrice);
            // The listener captures this call's position, so a recycled row reports the item it
            // now shows. Nothing happens while no OnIcQueryClickListener is set.
            childHolder.order_list_image_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onIcQueryClickListener != null) {
                        onIcQueryClickListener.itemClick(position);
                    }
                }
            });
            childHolder.order_list_op_pre_one.setVisibility(View.VISIBLE);
            // Opens OrderProgressActivity with customerId turned into text, so a customerId of 42
            // is sent as the order id "42".
            childHolder.order_list_op_pre_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderProgressActivity.navToMainActivity(getActivity(), "" + childData.customerId);
                }
            });
            // The other three action buttons are hidden on every row, leaving only the progress
            // button visible.
            childHolder.order_list_op_one.setVisibility(View.GONE);
            childHolder.order_list_op_two.setVisibility(View.GONE);
            childHolder.order_list_op_three.setVisibility(View.GONE);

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
            @Bind(R.id.order_list_op_pre_one)
            TextView order_list_op_pre_one;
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

    public interface OnIcQueryClickListener {
        void itemClick(int position);

        void inStanceInquery(int position);

        void addInquery(int position);
    }

    /**
     * Ties pull gestures to paging. When the matching DataRefreshUtils flag is set, the layout is
     * handed to DataRefreshUtils and loadData runs without the dialog. Otherwise the indicator is
     * closed at once, so it does not keep spinning with no request behind it.
     */
    class MyListener implements jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout.OnRefreshListener {
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            if (DataRefreshUtils.isUpRefresh) {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                loadData(-112, false);
            } else {
                pullToRefreshLayout.refreshFinish(0);
            }
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // 加载操作
            if (DataRefreshUtils.isMoreLoad) {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                loadData(-113, false);
            } else {
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }

    }
}
