/*
 * Shows the user's coupons in a pull-to-refresh list and, when opened with a way extra, lets a tap
 * on an unexpired coupon hand it back through EventBus and close the page. initUI builds the list
 * and requests the first page with a loading dialog; pulls request further pages through
 * DataRefreshUtils, which decides the page number. The server reply arrives in
 * resultGET_COUPON_LIST, which merges it into Datas and pushes a copy to the adapter. getView
 * fills each row from the coupon's value, rules and expiry flag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetUserControl;
import com.brilaria.rrenji.frame.fragment.MainHomeOne;
import com.brilaria.rrenji.frame.widget.CommonTitleView;
import com.brilaria.rrenji.frame.widget.DataRefreshUtils;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.module.event.UouponSelectedEvent;
import com.brilaria.rrenji.module.internet.user.UserCouponList;
import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout;
import jp.sinya.refreshlibrary.pullableview.PullableListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCouponListActivity extends BaseActivity {
    public static void navToMainActivity(Context context) {
        Intent intent = new Intent(context, UserCouponListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The way value turns on coupon selection; the one-argument overload leaves way at -1, and
     * then taps on rows do nothing.
     */
    public static void navToMainActivity(Context context, int way) {
        Intent intent = new Intent(context, UserCouponListActivity.class);
        intent.putExtra("way", way);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        // -1 is the default when the extra is missing, matching the field's initial value.
        way = getIntent().getIntExtra("way", -1);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.user_coupon_list;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        initView();
        // Flag -111 with the dialog shown is the first load; the pulls below pass -112 and -113
        // without a dialog.
        loadData(-111, true);
    }


    public interface OnIcQueryClickListener {
        void inStanceInquery(int position);

        void addInquery(int position);

        void itemClick(int position);
    }

    @Bind(R.id.ic_query_list_shop_List)
    PullableListView ic_query_list_shop_List;
    @Bind(R.id.order_coupon_title)
    CommonTitleView order_coupon_title;
    @Bind(R.id.refresh_listview_layout)
    PullToRefreshLayout refreshLayout;
    int way = -1;
    /**
     * All coupons received so far; after each reply it is replaced by the list HanderSuccess
     * returns. Row positions index into it, which lines up because the adapter shows a copy of
     * this same list.
     */
    private List<UserCouponList.CouponListBean> Datas = new ArrayList<UserCouponList.CouponListBean>();

    private void initView() {
        ic_query_list_shop_List.setVisibility(View.VISIBLE);
        icQueryShopListAdapter = new IcQueryShopListAdapter(getActivity(), false);
        ic_query_list_shop_List.setAdapter(icQueryShopListAdapter);
        // The adapter calls this listener only through one, from a row tap.
        icQueryShopListAdapter.setOnIcQueryClickListener(new MainHomeOne.OnIcQueryClickListener() {
            @Override
            public void itemClick(int position) {
            }

            @Override
            public void one(int position) {
                // 选券：把券交给确认订单页，然后关闭本页
                EventBus.getDefault().post(new UouponSelectedEvent(Datas.get(position), 1));
                // Closing right after posting ends the selection flow for this page.
                finish();
            }

            @Override
            public void two(int position) {
            }
        });
        refreshLayout.setOnRefreshListener(new MyListener());
        ic_query_list_shop_List.setIsCanLoad(true);
        ic_query_list_shop_List.setIsCanRefresh(true);
    }

    IcQueryShopListAdapter icQueryShopListAdapter;


    public class IcQueryShopListAdapter extends BaseAdapter {
        private boolean isCanSelect = false;
        private Context context;
        private LayoutInflater infalInflater;
        /**
         * Private copy of the rows shown; setDataList replaces its contents instead of keeping the
         * caller's list.
         */
        private List<UserCouponList.CouponListBean> tempListView = new ArrayList<UserCouponList.CouponListBean>();
        MainHomeOne.OnIcQueryClickListener onIcQueryClickListener;

        public IcQueryShopListAdapter(Context context, boolean isCanSelect) {
            this.context = context;
            this.isCanSelect = isCanSelect;
            infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * A null list leaves the rows unchanged.
         */
        public void setDataList(List<UserCouponList.CouponListBean> roleList) {
            if (roleList != null) {
                tempListView.clear();
                tempListView.addAll(roleList);
                notifyDataSetChanged();
            }
        }

        public void setOnIcQueryClickListener(MainHomeOne.OnIcQueryClickListener listener) {
            this.onIcQueryClickListener = listener;
        }

        @Override
        public int getCount() {
            return null != tempListView ? tempListView.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null != tempListView ? tempListView.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        class ViewHolder {
            @Bind(R.id.order_coupon_value_rule1)
            TextView order_coupon_value_rule1;
            @Bind(R.id.order_coupon_value_rule2)
            TextView order_coupon_value_rule2;
            @Bind(R.id.order_coupon_value_rule3)
            TextView order_coupon_value_rule3;
            @Bind(R.id.order_coupon_value)
            TextView order_coupon_value;
            @Bind(R.id.user_coupon_item_left)
            RelativeLayout user_coupon_item_left;
            @Bind(R.id.user_coupon_item_rl)
            RelativeLayout user_coupon_item_rl;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Final so the click listener below keeps the coupon for this position.
            final UserCouponList.CouponListBean childData = tempListView.get(position);
            View view = null;
            ViewHolder holder = null;
            if (null == convertView) {
                view = infalInflater.inflate(R.layout.user_coupon_list_item2, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            holder.order_coupon_value.setText(childData.couponValue);
            // Rule texts are set from the entries present. Labels without an entry are cleared.
            if (childData.couponRuleList.size() >= 3) {
                // With more than three entries only the first three are shown.
                holder.order_coupon_value_rule1.setText(childData.couponRuleList.get(0));
                holder.order_coupon_value_rule2.setText(childData.couponRuleList.get(1));
                holder.order_coupon_value_rule3.setText(childData.couponRuleList.get(2));
            } else {
                // For example, one rule gives rule1 its text and blanks rule2 and rule3, which
                // also clears text left over from a recycled row.
                holder.order_coupon_value_rule1.setText(childData.couponRuleList.size() > 0 ? childData.couponRuleList.get(0) : "");
                holder.order_coupon_value_rule2.setText(childData.couponRuleList.size() > 1 ? childData.couponRuleList.get(1) : "");
                holder.order_coupon_value_rule3.setText("");
            }
            // Expired coupons get a different left background, and the click check below also
            // blocks them.
            if (childData.isOutOfTime) {
                holder.user_coupon_item_left.setBackground(getResources().getDrawable(R.drawable.ic_launcher));
            } else {
                holder.user_coupon_item_left.setBackground(getResources().getDrawable(R.drawable.user_coupon_left_bg));
            }
            // A new listener is set on every call, so a recycled row acts on its current position
            // and coupon, not the ones it first showed.
            holder.user_coupon_item_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection needs a listener, a way passed in the intent and an unexpired
                    // coupon; otherwise the tap is ignored.
                    if (onIcQueryClickListener != null && way != -1 && !childData.isOutOfTime) {
                        onIcQueryClickListener.one(position);
                    }
                }
            });

            return view;
        }


    }

    class MyListener implements PullToRefreshLayout.OnRefreshListener {

        /**
         * Requests data again only when DataRefreshUtils.isUpRefresh allows it, after handing it
         * this layout; otherwise it stops the indicator at once with code 0. onLoadMore follows
         * the same pattern with isMoreLoad and flag -113.
         */
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            if (DataRefreshUtils.isUpRefresh) {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                loadData(-112, false);
            } else {
                // 千万别忘了告诉控件刷新完毕了哦！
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
                // 千万别忘了告诉控件加载完毕了哦！
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }

    }

    /**
     * getDataFormServer turns the flag into a page number, read from element 0 of its result; when
     * that page is 0, no request is sent. The reply is handled by resultGET_COUPON_LIST.
     */
    protected void loadData(int fag, boolean isPragrass) {
        if (isPragrass) {
            DialogUtils.get().showLoadDialog(getActivity(), "查询中...");
        }

        int[] reslut = DataRefreshUtils.getDataFormServer(getActivity(), fag, 1, isPragrass);
        int CurrentPage = reslut[0];
        int CurrentPager = reslut[1];
        if (CurrentPage != 0) {
            // Sends the session key of the current user together with the page number.
            NetUserControl.GET_COUPON_LIST(CurrentPage, UserConfigEntity.getInstance().getSessionKey());
        }

    }

    /**
     * Runs on the main thread. The loading dialog is closed first on every reply, whether or not
     * this load showed it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultGET_COUPON_LIST(UserCouponList.Response result) {
        DialogUtils.get().closeLoadDialog();
        if (result.result != null) {
            // Datas is reassigned, not changed in place, to the list returned by the merge of the
            // new page, which uses the total and current page numbers from pageInfo.
            Datas = DataRefreshUtils.HanderSuccess(result.result.pageInfo.totlalPage, result.result.pageInfo.currentPage, Datas, result.result.couponList);
            icQueryShopListAdapter.setDataList(Datas);
        } else {
            // A reply without a result body is passed to HanderFail instead.
            DataRefreshUtils.HanderFail();
        }
    }
}
