/*
 * Shows a pull-to-refresh list of brand rows for category "3". loadData and every pull-down
 * refresh call NetDataControl.GET_CATEGORY_TYPE_LIST("3", 3). The DataCategoryTypeList.Response
 * comes back to the EventBus subscriber, which passes its result list to IcQueryShopListAdapter.
 * Each row shows a brand image that opens GoodsTypeOrDiscountListActivity for that brand, plus a
 * horizontal RecyclerView of products that open GoodsDetailsActivity. The refresh layout handed to
 * the listener is stored in a field so that the subscriber can stop the refresh when data arrives.
 */
package com.brilaria.rrenji.frame.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetDataControl;
import com.brilaria.rrenji.frame.activity.GoodsDetailsActivity;
import com.brilaria.rrenji.frame.activity.GoodsTypeOrDiscountListActivity;
import com.brilaria.rrenji.frame.adapter.MainHomeOtherRecycleAdapter;
import com.brilaria.rrenji.module.internet.data.DataCategoryTypeList;
import com.brilaria.rrenji.toolsbox.systemutils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout;
import jp.sinya.refreshlibrary.pullableview.PullableListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainHomeFour extends BaseLazyLoadFragment {


    /**
     * Null until initUI has run initView. A response that lands before then throws inside the
     * handler's try and is absorbed by its catch.
     */
    IcQueryShopListAdapter icQueryShopListAdapter;
    /**
     * Remains null until the user first pulls down. Before that, the response to loadData ends no
     * refresh animation.
     */
    PullToRefreshLayout mPullToRefreshLayout;
    @Bind(R.id.ic_query_list_shop_List)
    PullableListView ic_query_list_shop_List;
    @Bind(R.id.refresh_listview_layout)
    PullToRefreshLayout refreshLayout;


    @Override
    protected Fragment getFragment() {
        return this;
    }


    @Override
    protected int getLayout() {
        return R.layout.main_fragment_home_one;
    }

    @Override
    protected void initUI(Bundle savedInstanceState, View view) {
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void reset() {
        super.reset();
    }


    /**
     * Issues the same request as a pull-down refresh. Its reply is handled by
     * resultGET_CATEGORY_TYPE_LIST rather than returned here.
     */
    @Override
    protected void loadData() {
        NetDataControl.GET_CATEGORY_TYPE_LIST("3", 3);
    }


    /**
     * Runs on the main thread. When result.result is null, the current rows stay. If anything
     * throws, such as a null response or an adapter not yet created, the catch still finishes a
     * refresh that a pull started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultGET_CATEGORY_TYPE_LIST(DataCategoryTypeList.Response result) {
        try {
            if (result.result != null)
                icQueryShopListAdapter.setDataList(result.result);
            if (mPullToRefreshLayout != null)
                mPullToRefreshLayout.refreshFinish(0);
        } catch (Exception e) {
            if (mPullToRefreshLayout != null)
                mPullToRefreshLayout.refreshFinish(0);
        }

    }

    /**
     * Pulling down requests the data again. Pulling up just closes the load-more footer, because
     * no further page is fetched.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            mPullToRefreshLayout = pullToRefreshLayout;
            NetDataControl.GET_CATEGORY_TYPE_LIST("3", 3);
            // Finishes the refresh 5000 ms after the pull regardless of the response. A reply at 2
            // s ends it then, and refreshFinish runs again at 5 s.
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    pullToRefreshLayout.refreshFinish(0);
                }
            }.sendEmptyMessageDelayed(0, 5000);
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // Closes the footer after 1000 ms without changing the list.
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    pullToRefreshLayout.loadmoreFinish(0);
                }
            }.sendEmptyMessageDelayed(0, 1000);
        }

    }

    /**
     * Reached through initUI once ButterKnife has bound both view fields.
     */
    private void initView() {
        ic_query_list_shop_List.setVisibility(View.VISIBLE);
        icQueryShopListAdapter = new IcQueryShopListAdapter(getActivity(), false);
        ic_query_list_shop_List.setAdapter(icQueryShopListAdapter);
        refreshLayout.setOnRefreshListener(new MyListener());
        ic_query_list_shop_List.setIsCanLoad(true);
        ic_query_list_shop_List.setIsCanRefresh(true);

    }


    /**
     * Adapter for the brand rows; each row pairs a brand image with a horizontal strip of that
     * brand's products.
     */
    public class IcQueryShopListAdapter extends BaseAdapter {

        private Context context;

        private boolean isCanSelect = false;

        private LayoutInflater infalInflater;

        public IcQueryShopListAdapter(Context context, boolean isCanSelect) {
            this.context = context;
            this.isCanSelect = isCanSelect;
            infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * The adapter's own row list, never reassigned, only cleared and refilled by setDataList.
         */
        private List<DataCategoryTypeList.ResultBean> tempListView = new ArrayList<>();

        /**
         * A null argument keeps the current rows, while an empty list empties them. The elements
         * are copied into tempListView, so adding to or removing from roleList afterwards has no
         * effect until the next call.
         */
        public void setDataList(List<DataCategoryTypeList.ResultBean> roleList) {
            if (roleList == null) {
                return;
            }
            tempListView.clear();
            tempListView.addAll(roleList);
            this.notifyDataSetChanged();
        }

        MainHomeOne.OnIcQueryClickListener onIcQueryClickListener;

        public void setOnIcQueryClickListener(MainHomeOne.OnIcQueryClickListener listener) {
            onIcQueryClickListener = listener;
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
         * Recycles a row through the ViewHolder kept in its tag, then rebinds the image, the click
         * target and the product strip for this position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final DataCategoryTypeList.ResultBean childData = tempListView.get(position);
            final ViewHolder childHolder;
            if (convertView == null) {
                childHolder = new ViewHolder();
                convertView = infalInflater
                        .inflate(R.layout.main_fragment_home_two_list_item, null);
                childHolder.id_recyclerview = (RecyclerView) convertView.findViewById(R.id.id_recyclerview);
                childHolder.home_two_item_top_image = (ImageView) convertView.findViewById(R.id.home_two_item_top_image);
                convertView.setTag(childHolder);
            } else {
                childHolder = (ViewHolder) convertView.getTag();
            }
            GlideUtils.getInstance().loadIcon(getActivity(), childData.brandImg, R.mipmap.main_recommed_today, childHolder.home_two_item_top_image);
            // The listener is replaced on every bind, so a recycled row navigates to the brand at
            // its current position.
            childHolder.home_two_item_top_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsTypeOrDiscountListActivity.navToMainActivity(getActivity(), childData.brandId, 3);
                }
            });
            // A null products list throws here, and the catch clears the strip's adapter so a
            // recycled row shows no products from the brand it last had.
            try {
                if (childData.products.size() < 3) {

                }
                initRecyclerViwe(childHolder.id_recyclerview, position, childData.products);
            } catch (Exception e) {
                childHolder.id_recyclerview.setAdapter(null);
            }


            return convertView;
        }


        class ViewHolder {

            RecyclerView id_recyclerview;
            ImageView home_two_item_top_image;

        }


    }

    /**
     * Lays out the products as a single sideways-scrolling row with a fresh adapter on every call.
     * Tapping an item opens GoodsDetailsActivity with the goodsCode at that position in goodsList.
     */
    public void initRecyclerViwe(RecyclerView mRecyclerView, int count, final List<DataCategoryTypeList.ProductsBean> goodsList) {
        // A single span with HORIZONTAL orientation produces one row that scrolls sideways.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        MainHomeOtherRecycleAdapter m = new MainHomeOtherRecycleAdapter(getActivity(), goodsList, R.layout.main_fragment_home_two_recycleview_item);
        mRecyclerView.setAdapter(m);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        m.setOnItemClickLitener(new MainHomeOtherRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                GoodsDetailsActivity.navToMainActivity(getActivity(), goodsList.get(position).goodsCode);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    //定义接口
    public interface OnIcQueryClickListener {
        public void inStanceInquery(int index);

        public void addInquery(int index);

        void itemClick(int index);
    }
}
