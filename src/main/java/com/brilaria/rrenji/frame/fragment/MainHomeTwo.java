/*
 * A lazily loaded fragment that shows a pull-to-refresh list with one row per brand. Each row has
 * a brand image that opens a brand product list, and a horizontal RecyclerView of that brand's
 * products that opens product details. loadData and a pull refresh both send the same category
 * request through NetDataControl. The reply arrives on the main thread through an EventBus
 * subscriber, which replaces the adapter's rows and ends a pull refresh if one started the load.
 * The subscriber relies on the adapter that initView creates: before that exists, the update
 * throws inside its try and the reply is dropped.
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

public class MainHomeTwo extends BaseLazyLoadFragment {
    @Bind(R.id.ic_query_list_shop_List)
    PullableListView ic_query_list_shop_List;
    @Bind(R.id.refresh_listview_layout)
    PullToRefreshLayout refreshLayout;
    /**
     * Set only when a pull refresh begins, so the reply handler can stop that spinner. It stays
     * null for loads started by loadData.
     */
    PullToRefreshLayout mPullToRefreshLayout;

    IcQueryShopListAdapter icQueryShopListAdapter;

    public MainHomeTwo() {
    }


    @Override
    protected Fragment getFragment() {
        return this;
    }

    @Override
    protected int getLayout() {
        // This layout must contain ic_query_list_shop_List and refresh_listview_layout, because
        // the view binder requires both ids.
        return R.layout.main_fragment_home_one;
    }

    @Override
    protected void initUI(Bundle savedInstancestate, View createView) {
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

    @Override
    protected void loadData() {
        // This sends the same request with the same arguments as a pull refresh, so both paths
        // fill the list identically.
        NetDataControl.GET_CATEGORY_TYPE_LIST("1", 1L);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultGET_CATEGORY_TYPE_LIST(DataCategoryTypeList.Response res) {
        try {
            // A null result leaves the rows already shown in place, but the refresh is still
            // finished below.
            if (res.result != null) {
                icQueryShopListAdapter.setDataList(res.result);
            }
            if (mPullToRefreshLayout != null) {
                mPullToRefreshLayout.refreshFinish(0);
            }
        } catch (Exception e) {
            if (mPullToRefreshLayout != null) {
                mPullToRefreshLayout.refreshFinish(0);
            }
        }
    }


    private void initView() {
        ic_query_list_shop_List.setVisibility(View.VISIBLE);
        // The adapter is built with isCanSelect false and starts with an empty list until the
        // first reply.
        icQueryShopListAdapter = new IcQueryShopListAdapter(getActivity(), false);
        ic_query_list_shop_List.setAdapter(icQueryShopListAdapter);
        //设置下拉刷新的监听
        refreshLayout.setOnRefreshListener(new MyListener());
        //可以加载更多
        ic_query_list_shop_List.setIsCanLoad(true);
        //可以刷新
        ic_query_list_shop_List.setIsCanRefresh(true);
    }


    class MyListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // Kept so resultGET_CATEGORY_TYPE_LIST can end this same refresh when the data
            // arrives.
            mPullToRefreshLayout = pullToRefreshLayout;
            NetDataControl.GET_CATEGORY_TYPE_LIST("1", 1L);
            //刷新操作结束
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    pullToRefreshLayout.refreshFinish(0);
                }
            }.sendEmptyMessageDelayed(0, 5000);
        }

        /**
         * Load-more requests no data; it only ends the load animation after 1000 ms.
         */
        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            //加载操作结束
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    pullToRefreshLayout.loadmoreFinish(0);
                }
            }.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Each call gives the row's RecyclerView a fresh adapter and a single horizontal lane, so
     * every bind of a row rebuilds its product strip.
     */
    public void initRecyclerViwe(RecyclerView mRecyclerView, int position, final List<DataCategoryTypeList.ProductsBean> goodsList) {
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        MainHomeOtherRecycleAdapter mRecycleAdapter = new MainHomeOtherRecycleAdapter(getActivity(), goodsList, R.layout.main_fragment_home_two_recycleview_item);
        mRecyclerView.setAdapter(mRecycleAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecycleAdapter.setOnItemClickLitener(new MainHomeOtherRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position indexes goodsList, the same list the adapter displays, so
                // item 2 opens the details of goodsList.get(2).goodsCode.
                GoodsDetailsActivity.navToMainActivity(getActivity(), goodsList.get(position).goodsCode);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });


    }


    /**
     * Rows come from tempListView, the adapter's own list. Callers pass new data through
     * setDataList rather than mutating a shared list.
     */
    public class IcQueryShopListAdapter extends BaseAdapter {
        private List<DataCategoryTypeList.ResultBean> tempListView = new ArrayList<DataCategoryTypeList.ResultBean>();
        private LayoutInflater infalInflater;
        private Context context;
        private boolean isCanSelect = false;
        MainHomeOne.OnIcQueryClickListener onIcQueryClickListener;

        public IcQueryShopListAdapter(Context cxt, boolean isCanSelect) {
            context = cxt;
            this.isCanSelect = isCanSelect;
            infalInflater = (LayoutInflater) cxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * A null list is ignored, so the current rows stay. Otherwise the contents are replaced
         * and the list view redraws.
         */
        public void setDataList(List<DataCategoryTypeList.ResultBean> roleList) {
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

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final DataCategoryTypeList.ResultBean childData = tempListView.get(position);
            ViewHolder holder;
            // A row view is inflated only when none is recycled. The holder stored in its tag
            // saves repeating findViewById on every bind.
            if (view == null) {
                holder = new ViewHolder();
                view = infalInflater.inflate(R.layout.main_fragment_home_two_list_item, null);
                holder.id_recyclerview = (RecyclerView) view.findViewById(R.id.id_recyclerview);
                holder.home_two_item_top_image = (ImageView) view.findViewById(R.id.home_two_item_top_image);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The image is reloaded on every bind, so a recycled row never keeps the previous
            // brand's picture.
            GlideUtils.getInstance().loadIcon(getActivity(), childData.brandImg, R.mipmap.main_recommed_today, holder.home_two_item_top_image);
            // A new listener is attached on each bind and captures this position's childData, so a
            // recycled row opens the brand it currently shows, with type 1.
            holder.home_two_item_top_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsTypeOrDiscountListActivity.navToMainActivity(getActivity(), childData.brandId, 1);
                }
            });
            // If products is null, size() throws and the exception is swallowed. This row's
            // RecyclerView then has its adapter cleared in this bind.
            try {
                if (childData.products.size() < 3) {
                }
                // When products is present, the strip for this row is rebuilt with that brand's
                // products.
                initRecyclerViwe(holder.id_recyclerview, position, childData.products);
            } catch (Exception e) {
                holder.id_recyclerview.setAdapter(null);
            }

            return view;
        }

        class ViewHolder {
            RecyclerView id_recyclerview;
            ImageView home_two_item_top_image;
        }


    }

    /**
     * Three callbacks, each receiving a row position.
     */
    public interface OnIcQueryClickListener {
        public void addInquery(int position);

        public void inStanceInquery(int position);

        public void itemClick(int position);
    }
}
