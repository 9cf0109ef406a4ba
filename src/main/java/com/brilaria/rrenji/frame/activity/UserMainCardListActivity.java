/*
 * Lists the user's warranty cards one page at a time in a pull-to-refresh list. Setup builds the
 * adapter and refresh listener, then loads with flag -111 and a loading dialog; pulling down loads
 * with -112 and pulling up with -113, both without the dialog. loadData gets the page number from
 * DataRefreshUtils and, if it is nonzero, requests that page. The response arrives on the event
 * bus in resultGET_WARRANTY_CARD_LIST, which merges the page into Datas through DataRefreshUtils
 * and hands the result to the adapter.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetUserControl;
import com.brilaria.rrenji.frame.fragment.MainHomeOne;
import com.brilaria.rrenji.frame.widget.DataRefreshUtils;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.module.internet.user.UserFixCard;
import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout;
import jp.sinya.refreshlibrary.pullableview.PullableListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserMainCardListActivity extends BaseActivity {
    @Override
    protected void getIntentData() {

    }

    public static void navToMainActivity(Context context) {
        Intent intent = new Intent(context, UserMainCardListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.user_maintain_list;
    }

    @Bind(R.id.refresh_listview_layout)
    PullToRefreshLayout refreshLayout;
    @Bind(R.id.ic_query_list_shop_List)
    PullableListView ic_query_list_shop_List;
    IcQueryShopListAdapter icQueryShopListAdapter;
    /**
     * Holds the cards from all loaded pages. It is replaced by whatever HanderSuccess returns, and
     * the adapter keeps its own copy of the elements.
     */
    private List<UserFixCard.MyWarrantyCardBean> Datas = new ArrayList<>();

    @Override
    protected void initUI(Bundle savedInstanceState) {
        initView();
        // Called after initView so the adapter exists before any response can reach
        // resultGET_WARRANTY_CARD_LIST.
        loadData(-111, true);
    }


    private void initView() {
        ic_query_list_shop_List.setVisibility(View.VISIBLE);
        icQueryShopListAdapter = new IcQueryShopListAdapter(getActivity(), false);
        ic_query_list_shop_List.setAdapter(icQueryShopListAdapter);
        icQueryShopListAdapter.setOnIcQueryClickListener(new MainHomeOne.OnIcQueryClickListener() {
            @Override
            public void itemClick(int position) {
            }

            @Override
            public void one(int position) {

            }

            @Override
            public void two(int position) {

            }
        });
        // Enables both pull-down refresh and load-more on the list; MyListener decides whether
        // each pull actually loads.
        refreshLayout.setOnRefreshListener(new MyListener());
        ic_query_list_shop_List.setIsCanLoad(true);
        ic_query_list_shop_List.setIsCanRefresh(true);

    }

    protected void loadData(int fag, boolean isPragrass) {
        if (isPragrass) {
            DialogUtils.get().showLoadDialog(getActivity(), "查询中...");
        }
        // Index 0 is the page to request and index 1 is a total; when the page is 0, no request is
        // sent from here.
        int[] reslut = DataRefreshUtils.getDataFormServer(getActivity(), fag, 1, isPragrass);
        int CurrentPage = reslut[0];
        int total = reslut[1];
        if (CurrentPage != 0)
            NetUserControl.GET_WARRANTY_CARD_LIST("" + CurrentPage, UserConfigEntity.getInstance().getSessionKey());
    }

    //下拉刷新
    class MyListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // The pulled layout is handed to DataRefreshUtils before loading. When refreshing is
            // not allowed, the pull is closed at once with refreshFinish(0).
            if (DataRefreshUtils.isUpRefresh) {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                //开始刷新
                loadData(-112, false);

            } else {
                pullToRefreshLayout.refreshFinish(0);
            }
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Same pattern for loading more: gated by isMoreLoad, and closed with
            // loadmoreFinish(0) when refused.
            if (DataRefreshUtils.isMoreLoad) {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                loadData(-113, false);
            } else {
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }
    }

    /**
     * Closes the loading dialog for every response. When there is a result, the new page is merged
     * using its totalPage and currentPage. A response without a result goes to HanderFail, and the
     * adapter is not touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultGET_WARRANTY_CARD_LIST(UserFixCard.Response result) {
        DialogUtils.get().closeLoadDialog();
        if (result.result != null) {
            Datas = DataRefreshUtils.HanderSuccess(result.result.pageInfo.totalPage, result.result.pageInfo.currentPage, Datas, result.result.myWarrantyCard);
            icQueryShopListAdapter.setDataList(Datas);
        } else {
            DataRefreshUtils.HanderFail();
        }
    }


    /**
     * Adapter backed by its own list, tempListView; each row shows the card's title, serial number
     * and termOfValidity.
     */
    public class IcQueryShopListAdapter extends BaseAdapter {
        private List<UserFixCard.MyWarrantyCardBean> tempListView = new ArrayList<>();
        private Context context;
        private LayoutInflater infalInflater;
        private boolean isCanSelect = false;

        public IcQueryShopListAdapter(Context actity, boolean isCanSelect) {
            context = actity;
            this.isCanSelect = isCanSelect;
            infalInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * A null list is ignored and the current rows are kept. Otherwise the rows are replaced by
         * the given list's elements, so later changes to Datas do not show until this method is
         * called again.
         */
        public void setDataList(List<UserFixCard.MyWarrantyCardBean> roleList) {
            if (roleList == null) return;
            tempListView.clear();
            tempListView.addAll(roleList);
            notifyDataSetChanged();
        }

        MainHomeOne.OnIcQueryClickListener onIcQueryClickListener;

        public void setOnIcQueryClickListener(MainHomeOne.OnIcQueryClickListener onIcQueryClickListener) {
            this.onIcQueryClickListener = onIcQueryClickListener;
        }

        public int getCount() {
            return tempListView != null ? tempListView.size() : 0;
        }

        public Object getItem(int index) {
            return tempListView != null ? tempListView.get(index) : null;
        }

        public long getItemId(int index) {
            return index;
        }

        /**
         * Reuses convertView when one is passed, taking its ViewHolder from the tag; a new row is
         * inflated and tagged only when none is passed. termOfValidity is joined to an empty
         * string so setText gets text rather than an int it would treat as a resource id; for
         * example, 30 shows as "30".
         */
        public View getView(final int index, View convertView, ViewGroup paramViewGroup) {
            ViewHolder childHolder;
            UserFixCard.MyWarrantyCardBean childData = tempListView.get(index);
            if (convertView == null) {
                convertView = infalInflater.inflate(R.layout.user_maintain_list_item, null);
                childHolder = new ViewHolder(convertView);
                convertView.setTag(childHolder);
            } else {
                childHolder = (ViewHolder) convertView.getTag();
            }
            childHolder.user_maintain_title.setText(childData.title);
            childHolder.user_maintain_serirlnum.setText(childData.serialNum);
            childHolder.user_maintain_days.setText(""+childData.termOfValidity);

            return convertView;

        }

        class ViewHolder {
            @Bind(R.id.user_maintain_title)
            TextView user_maintain_title;
            @Bind(R.id.user_maintain_serirlnum)
            TextView user_maintain_serirlnum;
            @Bind(R.id.user_maintain_days)
            TextView user_maintain_days;

            /**
             * ButterKnife.bind fills the three fields through the ViewHolder binder, which throws
             * if the row layout lacks any of them.
             */
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Its method names differ from MainHomeOne.OnIcQueryClickListener, which is the type
     * setOnIcQueryClickListener accepts, so an implementation of this interface cannot be passed
     * to the adapter.
     */
    public interface OnIcQueryClickListener {
        public void itemClick(int index);

        public void inStanceInquery(int index);

        public void addInquery(int index);
    }
}
