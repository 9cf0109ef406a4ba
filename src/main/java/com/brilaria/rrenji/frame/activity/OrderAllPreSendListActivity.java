/*
 * Shows the user's orders in a pull-to-refresh list, one page per request, and lets a row start a
 * follow-up flow. initUI builds the list and asks DataRefreshUtils for a page number, and
 * NetUserControl then sends the request. The reply comes back as an EventBus event on the main
 * thread, is merged into Datas and is copied into the adapter. Pull-down and load-more gestures go
 * through MyListener, which calls loadData only when DataRefreshUtils' static flags allow it. A
 * refund request posts the chosen reason and records the row in positionDelete, so the success
 * reply can drop that row.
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

public class OrderAllPreSendListActivity extends BaseActivity {

    /**
     * Starts this screen with no extras, which matches getIntentData reading nothing.
     */
    public static void navToMainActivity(Context context) {
        Intent intent = new Intent(context, OrderAllPreSendListActivity.class);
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



    @Bind(R.id.ic_query_list_shop_List)
    PullableListView ic_query_list_shop_List;
    IcQueryShopListAdapter icQueryShopListAdapter;
    @Bind(R.id.refresh_listview_layout)
    PullToRefreshLayout refreshLayout;

    @Bind(R.id.all_order_title)
    CommonTitleView all_order_title;

    /**
     * Holds the rows as last returned by DataRefreshUtils.HanderSuccess. The adapter keeps its own
     * copy, so a change here shows only after setDataList is called again. Click callbacks and the
     * refund dialog index into this list by row position.
     */
    private List<UserMyOrderList.MyOrderListBean> Datas = new ArrayList<>();

    @Override
    protected void initUI(Bundle savedInstanceState) {
        initView();
        // -111 is the code passed for the first load, with the loading dialog shown. The refresh
        // gestures pass -112 and -113 without the dialog.
        loadData(-111, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        all_order_title.setTitleStr("待发货");
        ic_query_list_shop_List.setVisibility(View.VISIBLE);
        icQueryShopListAdapter = new IcQueryShopListAdapter(getActivity(), false);
        ic_query_list_shop_List.setAdapter(icQueryShopListAdapter);

        icQueryShopListAdapter.setOnIcQueryClickListener(new OnIcQueryClickListener() {
            @Override
            public void inStanceInquery(int position) {
            }

            @Override
            public void addInquery(int position) {
                // Opens OrderProblemCreateActivity with 3 and the order at this position in Datas.
                // Adapter row positions match Datas because setDataList copies it in order.
                OrderProblemCreateActivity.navToMainActivity(getActivity(),3, Datas.get(position));
            }

            @Override
            public void itemClick(int position) {
            }
        });

        // Both gestures are enabled on the list, and MyListener decides for each gesture whether a
        // request is sent.
        refreshLayout.setOnRefreshListener(new MyListener());
        ic_query_list_shop_List.setIsCanLoad(true);
        ic_query_list_shop_List.setIsCanRefresh(true);
    }

    /**
     * fag tells DataRefreshUtils which kind of load this is, and isPragrass is passed on with it.
     * The page to ask for comes back in reslut[0], and 0 means no request is sent. The request
     * carries the session key, that page and a fixed 2.
     */
    protected void loadData(int fag, boolean isPragrass) {
        if (isPragrass) {
            DialogUtils.get().showLoadDialog(getActivity(), "查询中...");
        }
        // 上来刷新还是下拉刷新
        int[] reslut = DataRefreshUtils.getDataFormServer(getActivity(), fag, 1,isPragrass);
        int CurrentPage = reslut[0];
        int i = reslut[1];
        if (CurrentPage != 0) {
            com.brilaria.rrenji.control.NetUserControl.GET_MYORDER_LIST(UserConfigEntity.getInstance().getSessionKey(),CurrentPage,2);
        }
    }

    /**
     * Receives the list reply on the main thread and closes the dialog first, whether or not a
     * result came. On success, HanderSuccess gets the total and current page, the old rows and the
     * new myOrderList, and returns the list to show, which replaces Datas. With no result,
     * HanderFail runs instead.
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
     * Row in Datas awaiting a refund reply, or -1 when none is pending.
     */
    int positionDelete = -1;

    /**
     * Offers three reasons, and the menu position picks the reason text that is sent. A position
     * below 0 sends nothing, and positions 0 to 2 all take the same path, differing only in
     * ss[position]. The request carries the row's goodsCode and orderId, phoneStatus 1 and a fixed
     * remark. DatePosition is stored in positionDelete before posting so the reply handler knows
     * which row to drop.
     */
    private void ShowMenDialog2(final int DatePosition) {
        final String []ss = new String[]{"7天无理由退货","质量问题退货","拒绝退货"};
        MenuDialog.showMenu2(getActivity(), "为什么申请退款呢？", ss, -3, new MenuDialog.onItemClickListener() {
            @Override
            public void click(int position) {
                if (position >=0 ){
                    switch (position){
                        case 0:
                        case 1:
                        case 2:
                        {
                            UserMyOrderList.MyOrderListBean bean = Datas.get(DatePosition);
                            if( bean != null ){
                                UserFixChangeExit.Request request  = new UserFixChangeExit.Request();

                                request.goodsCode = bean.goodsCode;
                                request.orderId = bean.orderId;
                                request.phoneStatus = 1;
                                request.reason = ss[position];
                                request.remark = "test";
                                positionDelete = DatePosition;
                                NetUserControl.POST_GOODS_REFUNDS(request);
                            }
                        }
                        break;

                    }
                }

            }
        });
    }

    /**
     * Only a code of "0" counts as success. It starts an auto refresh, removes the stored row from
     * Datas, pushes the list to the adapter and resets positionDelete to -1 so a later reply
     * removes nothing. Example: with rows A, B, C and positionDelete 1, B is removed and the list
     * shows A, C.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultUserFixChangeExit(UserFixChangeExit.Response result) {
        if (result.code.equals("0")) {
            refreshLayout.autoRefresh();
            if(positionDelete != -1){
                Datas.remove(positionDelete);
                icQueryShopListAdapter.setDataList(Datas);
                positionDelete = -1;
            }
        }
    }


    /**
     * Handles both list gestures. When the matching static flag in DataRefreshUtils is set, the
     * layout is handed to DataRefreshUtils and a load starts with no dialog. Otherwise the gesture
     * is ended at once with result 0.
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
     * Row actions reported by the adapter with the row position. This screen acts only on
     * addInquery.
     */
    public interface OnIcQueryClickListener {
        void inStanceInquery(int position);

        void addInquery(int position);

        void itemClick(int position);
    }

    /**
     * Shows a copy of the order rows. Each row's button reports to onIcQueryClickListener, which
     * may be null, so every call is guarded.
     */
    public class IcQueryShopListAdapter extends BaseAdapter {


        OnIcQueryClickListener onIcQueryClickListener;

        public void setOnIcQueryClickListener(OnIcQueryClickListener onIcQueryClickListener) {
            this.onIcQueryClickListener = onIcQueryClickListener;
        }

        private List<UserMyOrderList.MyOrderListBean> tempListView = new ArrayList<>();
        private LayoutInflater infalInflater;
        private Context context;

        private boolean isCanSelect = false;

        public IcQueryShopListAdapter(Context context, boolean selectState) {
            this.context = context;
            this.isCanSelect = selectState;
            infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * A null list is ignored and the old rows stay. Otherwise the rows are replaced, not
         * appended, and the list is redrawn.
         */
        public void setDataList(List<UserMyOrderList.MyOrderListBean> roleList) {
            if (roleList == null) {
                return;
            }
            tempListView.clear();
            tempListView.addAll(roleList);
            notifyDataSetChanged();
        }

        public int getCount() {
            int nRet = 0;

            if (tempListView != null) {
                nRet = tempListView.size();
            }
            return nRet;
        }

        public Object getItem(int position) {
            Object objRet = null;

            if (tempListView != null) {
                objRet = tempListView.get(position);
            }
            return objRet;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled: a new row is inflated and its holder is stored as the tag, and
         * otherwise the holder comes from the tag. Every text and listener is set again each time,
         * because a recycled row still holds the previous position's values.
         */
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            UserMyOrderList.MyOrderListBean childData = tempListView.get(position);

            ViewHolder holder;
            if (convertView == null) {
                // order_list_image_item is looked up by hand because ButterKnife fills only the
                // @Bind fields.
                convertView = infalInflater.inflate(R.layout.order_all_list_item, null);
                holder = new ViewHolder(convertView);
                holder.order_list_image_item = convertView
                        .findViewById(R.id.order_list_image_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            GlideUtils.getInstance()
                    .loadIcon(getActivity(), childData.goodImg,
                            R.mipmap.main_recommed_today, holder.order_list_image);


            // createOrderTime is shown as a time relative to now.
            String shareTime = DateFormatUtils.getTimeSinceNow(childData.createOrderTime);
            holder.order_list_time.setText(shareTime);
            holder.order_list_states.setText(childData.orderStatus);
            holder.order_list_desc.setText(childData.goodName);
            holder.order_list_price_real.setText("实付：" + childData.orderSum);
            holder.order_list_price.setText(childData.goodPrice);
            // This fixed label is set after orderStatus, so it is the text that shows.
            holder.order_list_states.setText("待发货");
            holder.order_list_image_item
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            if (onIcQueryClickListener != null) {
                                onIcQueryClickListener.itemClick(position);
                            }
                        }
                    });

            // Only the third button is shown. The other two are hidden each time so a recycled row
            // cannot show them.
            holder.order_list_op_one.setVisibility(View.GONE);
            holder.order_list_op_two.setVisibility(View.GONE);
            holder.order_list_op_three.setText("申请退款");
            holder.order_list_op_three.setVisibility(View.VISIBLE);

            // Reports addInquery, which in this screen opens OrderProblemCreateActivity for the
            // row.
            holder.order_list_op_three.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    if (onIcQueryClickListener != null) {
                        onIcQueryClickListener.addInquery(position);
                    }
                }
            });


            return convertView;
        }





        class ViewHolder {


            // looked up manually in getView, not bound by ButterKnife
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

            public ViewHolder(View view){
                ButterKnife.bind(this,view);
            }
        }
    }
}
