/*
 * Shows the third home tab: a pull-to-refresh list in which each row is a brand banner above a
 * horizontal strip of that brand's products. loadData and pull-to-refresh both request category
 * "2" with event tag 2L. The list of brands arrives through resultGET_CATEGORY_TYPE_LIST and is
 * handed to IcQueryShopListAdapter, which builds each row's product strip through
 * initRecyclerViwe. Tapping a banner opens that brand's goods list, and tapping a product opens
 * its details.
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

public class MainHomeThree extends BaseLazyLoadFragment {

    /***************************************变量*********************************/
    IcQueryShopListAdapter icQueryShopListAdapter;
    /***************************************注解*********************************/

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
    protected void initUI(Bundle savedInstanceState, View contentView) {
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
        // The tag 2L is what lets MainHomeFragment route the response back to this tab.
        NetDataControl.GET_CATEGORY_TYPE_LIST("2", 2L);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultGET_CATEGORY_TYPE_LIST(DataCategoryTypeList.Response response){
        try {
            // A null result keeps the rows already shown.
            if(response.result!=null){
                icQueryShopListAdapter.setDataList(response.result);
            }
            // The layout is only known after a pull refresh has run, so a result from the first
            // load finishes no indicator.
            if(mPullToRefreshLayout!=null){
                mPullToRefreshLayout.refreshFinish(0);
            }
        }catch (Exception e){
            if(mPullToRefreshLayout!=null){
                mPullToRefreshLayout.refreshFinish(0);
            }
        }
    }


    private void initView() {
        ic_query_list_shop_List.setVisibility(View.VISIBLE);
        icQueryShopListAdapter = new IcQueryShopListAdapter(getActivity(), false);
        ic_query_list_shop_List.setAdapter(icQueryShopListAdapter);
        // Both pull directions are handled by MyListener.
        refreshLayout.setOnRefreshListener(new MyListener());
        //设置可以下拉刷新或上拉加载
        ic_query_list_shop_List.setIsCanLoad(true);
        ic_query_list_shop_List.setIsCanRefresh(true);
    }

    public class IcQueryShopListAdapter extends BaseAdapter {
        MainHomeOne.OnIcQueryClickListener onIcQueryClickListener;
        private Context context;
        /**
         * The adapter owns this list; setDataList replaces its contents rather than keeping the
         * caller's list.
         */
        private List<DataCategoryTypeList.ResultBean> tempListView = new ArrayList<>();
        private boolean isCanSelect = false;
        private LayoutInflater infalInflater;
        public IcQueryShopListAdapter(Context context, boolean isCanSelect) {
            this.context = context;
            this.isCanSelect = isCanSelect;
            infalInflater = (LayoutInflater) context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public void setDataList(List<DataCategoryTypeList.ResultBean> roleList) {
            // A null list is ignored, so the rows already shown stay in place.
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
        public Object getItem(int i) {
            return tempListView != null ? tempListView.get(i) : null;
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the item id.
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // The row view is inflated once and reused; its child views are cached in a ViewHolder
            // stored as the view's tag.
            final DataCategoryTypeList.ResultBean childData = tempListView.get(i);
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = infalInflater.inflate(R.layout.main_fragment_home_two_list_item, null);
                holder.id_recyclerview = (RecyclerView) view.findViewById(R.id.id_recyclerview);
                holder.home_two_item_top_image = (ImageView) view.findViewById(R.id.home_two_item_top_image);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The placeholder image shows until the brand image loads, or if it fails.
            GlideUtils.getInstance().loadIcon(getActivity(),childData.brandImg,R.mipmap.main_recommed_today,holder.home_two_item_top_image);

            holder.home_two_item_top_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the goods list for this row's brand, passing the mode value 2.
                    GoodsTypeOrDiscountListActivity.navToMainActivity(getActivity(), childData.brandId, 2);
                }
            });
            // Any exception while filling the products row is swallowed, for example with null
            // products. The row's horizontal list is then cleared.
            try {
                if (childData.products.size()<3){

                }
                // A new adapter is set on every bind, so a reused row never shows the previous
                // row's products.
                initRecyclerViwe(holder.id_recyclerview, i,childData.products);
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
     * 首页列表item点击的回调
     * */
    public interface OnIcQueryClickListener{
        public void itemClick(int id);
        public void addInquery(int id);
        public void inStanceInquery(int id);
    }

    /**
     * Lays the products out in a single horizontal row and opens the details for the tapped
     * product's goodsCode. The position indexes into goodsList, which is captured when the adapter
     * is made.
     */
    public void initRecyclerViwe(RecyclerView mRecyclerView, int i, final List<DataCategoryTypeList.ProductsBean> goodsList) {
            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(
            1, StaggeredGridLayoutManager.HORIZONTAL));
            final MainHomeOtherRecycleAdapter adapter = new MainHomeOtherRecycleAdapter(getActivity(), goodsList, R.layout.main_fragment_home_two_recycleview_item);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            adapter.setOnItemClickLitener(new MainHomeOtherRecycleAdapter.OnItemClickLitener() {

                @Override
                public void onItemClick(View view, int position) {
                    GoodsDetailsActivity.navToMainActivity(getActivity(),goodsList.get(position).goodsCode);
                }

                @Override
                public void onItemLongClick(View view, int position) {
                }
            });
        }


    /**
     * 自定义加载的控件
     */
    PullToRefreshLayout mPullToRefreshLayout;

    /**
     * Refresh both re-requests the data and ends the indicator after 5000 ms whether or not a
     * response has arrived; load-more requests nothing and only ends its indicator after 1000 ms.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // Stored so the response handler can end the refresh as soon as data arrives, before
            // the 5000 ms timeout.
            mPullToRefreshLayout = pullToRefreshLayout;
            NetDataControl.GET_CATEGORY_TYPE_LIST("2", 2L);
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // 千万别忘了告诉控件刷新完毕了哦！
                    pullToRefreshLayout.refreshFinish(0);
                }
            }.sendEmptyMessageDelayed(0, 5000);
        }


        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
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
