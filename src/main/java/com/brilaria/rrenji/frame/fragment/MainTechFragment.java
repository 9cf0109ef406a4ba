/*
 * Shows a pull-to-refresh list of community articles under a banner header, with praise and read
 * actions on each row. initUI registers the fragment with EventBus, adds the header, then creates
 * the adapter and wires row clicks and the refresh listener; reset unregisters it. loadData asks
 * DataRefreshUtils which page to fetch and, for a nonzero page, requests both the banner and that
 * page through NetTectControl. Responses arrive on the main thread in the @Subscribe methods,
 * which update the header image, the accumulated Datas list and the adapter, or replace single
 * rows. MyListener routes pull-down and load-more gestures back into loadData with their own flag
 * values.
 */
package com.brilaria.rrenji.frame.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetTectControl;
import com.brilaria.rrenji.frame.widget.DataRefreshUtils;
import com.brilaria.rrenji.module.internet.tect.CommunityListBean;
import com.brilaria.rrenji.module.internet.tect.TectBannerList;
import com.brilaria.rrenji.module.internet.tect.TectList;
import com.brilaria.rrenji.module.internet.tect.TectReadList;
import com.brilaria.rrenji.module.internet.tect.TectZanList;
import com.brilaria.rrenji.presenter.SkipPresenter;
import com.brilaria.rrenji.toolsbox.baseutils.DateFormatUtils;
import com.brilaria.rrenji.toolsbox.systemutils.GlideUtils;
import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;
import com.brilaria.rrenji.toolsbox.viewutils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout;
import jp.sinya.refreshlibrary.pullableview.PullableListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTechFragment extends BaseLazyLoadFragment {

    @Bind(R.id.ic_query_list_shop_List)
    PullableListView ic_query_list_shop_List;
    @Bind(R.id.refresh_listview_layout)
    PullToRefreshLayout refreshLayout;
    @Bind(R.id.message_im_no_data)
    LinearLayout message_im_no_data;
    IcQueryShopListAdapter icQueryShopListAdapter;
    ImageView tect_list_top_image;
    /**
     * Holds the rows gathered across pages. It is replaced by whatever
     * DataRefreshUtils.HanderSuccess returns, and the adapter copies it rather than sharing it.
     */
    private List<CommunityListBean> Datas = new ArrayList<>();

    @Override
    protected Fragment getFragment() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.main_fragment_tech;
    }

    @Override
    protected void initUI(Bundle savedInstanceState, View view) {
        StatusBarUtils.setWindowStatusBarColor(getActivity(), R.color.white);
        // Pairs with the unregister call in reset. The result subscribers below only receive
        // responses while the fragment is registered.
        EventBus.getDefault().register(this);
        // The header is added before initView calls setAdapter, because older ListView versions
        // accept addHeaderView only before an adapter is set.
        initListViewHeadView(view);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
            }
        }
    }

    @Override
    protected void reset() {
        super.reset();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        ic_query_list_shop_List.setVisibility(View.VISIBLE);
        // false is stored as isCanSelect, which the adapter code here never reads.
        icQueryShopListAdapter = new IcQueryShopListAdapter(getActivity(), false);
        ic_query_list_shop_List.setAdapter(icQueryShopListAdapter);
        // Only the network call is made here; the row on screen changes when
        // resultZAN_GET_TECT_LIST passes a returned item to reDataList.
        icQueryShopListAdapter.setOnClickPraiseNumber(new onClickPraiseNumber() {
            @Override
            public void onClick(CommunityListBean bean) {
                NetTectControl.ADD_PRAISE_NUMBER(String.valueOf(bean.communityId));
            }
        });
        icQueryShopListAdapter.setOnClickReadNumber(new onClickReadNumber() {
            @Override
            public void onClick(CommunityListBean bean) {
                // Two actions on one tap: the reading count is posted for the item, then its
                // article URL opens in the web view.
                NetTectControl.ADD_READING_NUMBER(String.valueOf(bean.getCommunityId()));
                //前往阅读界面
                SkipPresenter.geToWebViewActivity(getActivity(), String.valueOf(bean.getActicleUrl()));
            }
        });
        icQueryShopListAdapter.setOnIcQueryClickListener(new OnIcQueryClickListener() {
            @Override
            public void inStanceInquery(int position) {
            }

            @Override
            public void addInquery(int position) {
            }

            @Override
            public void itemClick(int position) {
            }
        });
        // Both directions are enabled. MyListener still checks DataRefreshUtils flags before
        // loading.
        refreshLayout.setOnRefreshListener(new MyListener());
        ic_query_list_shop_List.setIsCanLoad(true);
        ic_query_list_shop_List.setIsCanRefresh(true);
    }

    private void initListViewHeadView(View view) {
        // Inflated without a parent. Only the image is kept, so the banner subscriber can fill it
        // and set its click.
        View headView = View.inflate(getActivity(), R.layout.main_fragment_tech_list_top, null);
        tect_list_top_image = (ImageView) headView.findViewById(R.id.tect_list_top_image);
        ic_query_list_shop_List.addHeaderView(headView);//添加listview头部(顶部banner)
    }

    @Override
    protected void loadData() {
        // The first load uses flag -111 and shows progress. Later gestures pass -112 or -113 with
        // progress off.
        loadData(-111, true);
    }

    protected void loadData(int fag, boolean isPragrass) {
        if (isPragrass) {
            // The placeholder is hidden while a progress load runs. resultGET_TECT_LIST shows it
            // again when the list stays empty.
            message_im_no_data.setVisibility(View.GONE);
        }
        // The first array element is the page to request, and 0 means no request. For example, a
        // result of {2, …} leads to GET_TECT_LIST(2), while {0, …} sends nothing, so neither
        // subscriber fires for this call.
        int[] reslut = DataRefreshUtils.getDataFormServer(getActivity(), fag, 1, isPragrass);
        int CurrentPage = reslut[0];
        int i = reslut[1];
        if (CurrentPage != 0) {
            // The banner is requested again with every page, including load-more pages, so the
            // header image and its click target are refreshed each time.
            NetTectControl.GET_TECT_BANNER_LIST();
            NetTectControl.GET_TECT_LIST(CurrentPage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultGET_TECT_BANNER_LIST(TectBannerList.Response result) {
        // the banner image is only present when a head view has been set up
        if (tect_list_top_image != null && result.result != null && result.result.communityBannerList.size() >= 1) {
            // Only the first banner entry is used. Its article URL is copied into a final local so
            // the click listener can capture it.
            String url = result.result.communityBannerList.get(0).picUrl;
            final String aurl = result.result.communityBannerList.get(0).articleUrl;
            GlideUtils.getInstance().loadIcon(getActivity(), url, R.mipmap.main_recommed_today, tect_list_top_image);
            tect_list_top_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SkipPresenter.geToWebViewActivity(getActivity(), aurl);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultGET_TECT_LIST(TectList.Response result) {
        // The dialog is cleared before the null check, so a failed response also dismisses it.
        DialogUtils.get().closeLoadDialog();
        if (result.result != null) {
            // The page numbers go to HanderSuccess along with the old and new rows, and its
            // returned list becomes Datas. The adapter then copies that list.
            Datas = DataRefreshUtils.HanderSuccess(result.result.pageInfo.totalPage, result.result.pageInfo.currentPage, Datas, result.result.communityList);
            icQueryShopListAdapter.setDataList(Datas);
        } else {
            // On failure Datas is left as it was. If 10 rows were already shown, size is 10 and
            // the placeholder stays hidden.
            DataRefreshUtils.HanderFail();
        }
        message_im_no_data.setVisibility(Datas.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultZAN_GET_TECT_LIST(TectZanList.Response result) {
        // Only code "0" counts as success. The returned community item replaces the row with the
        // same id, and a toast confirms the praise.
        if (result.code.equals("0")) {
            Toast.makeText(getActivity(), "操作成功！", Toast.LENGTH_SHORT).show();
            icQueryShopListAdapter.reDataList(result.result.getCommunity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultREAD_GET_TECT_LIST(TectReadList.Response result) {
        // Same replacement as the praise handler but without a toast, so the updated reading count
        // appears silently.
        if (result.code.equals("0")) {
            icQueryShopListAdapter.reDataList(result.result.getCommunity());
        }
    }

    //--------------------------------------class MyListener-----------------------------------------------
    class MyListener implements PullToRefreshLayout.OnRefreshListener {
        /**
         * The layout is handed to DataRefreshUtils before loading so the later response can finish
         * the gesture. When isUpRefresh is false, the spinner closes at once.
         */
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            if (DataRefreshUtils.isUpRefresh) {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                loadData(-112, false);
            } else {
                pullToRefreshLayout.refreshFinish(0);
            }
        }

        /**
         * Mirrors onRefresh for load-more: it gates on isMoreLoad and loads with flag -113, or
         * closes the footer immediately with loadmoreFinish(0).
         */
        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // 加载操作
            if (DataRefreshUtils.isMoreLoad) {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                loadData(-113, false);
            } else {
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }
    }

    //-----------------------------------IcQueryShopListAdapter---------------------------------
    public class IcQueryShopListAdapter extends BaseAdapter {
        /**
         * The adapter's own copy of the rows. setDataList refills it and reDataList edits it in
         * place, so the fragment's Datas list is not changed by either.
         */
        private List<CommunityListBean> tempListView = new ArrayList<>();
        private boolean isCanSelect = false;
        onClickReadNumber onClickReadNumber;
        onClickPraiseNumber onClickPraiseNumber;
        OnIcQueryClickListener onIcQueryClickListener;
        private Context context;
        private LayoutInflater infalInflater;

        public IcQueryShopListAdapter(Context context, boolean isCanSelect) {
            this.context = context;
            this.isCanSelect = isCanSelect;
            this.infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public onClickReadNumber getOnClickReadNumber() {
            return onClickReadNumber;
        }

        public void setOnClickReadNumber(onClickReadNumber onClickReadNumber) {
            this.onClickReadNumber = onClickReadNumber;
        }

        public void setOnClickPraiseNumber(onClickPraiseNumber onClickPraiseNumber) {
            this.onClickPraiseNumber = onClickPraiseNumber;
        }

        /**
         * A null list is ignored and the old rows stay. Otherwise the contents are cleared and
         * copied, and the list view is told to redraw.
         */
        public void setDataList(List<CommunityListBean> roleList) {
            if (roleList != null) {
                tempListView.clear();
                tempListView.addAll(roleList);
                notifyDataSetChanged();
            }
        }

        /**
         * Replaces every row whose communityId matches. Removing and re-adding at the same index
         * keeps the size and order, so the loop index stays valid. For example, with rows [id 5,
         * id 7] and a bean with id 7, only index 1 is swapped. With no match, nothing changes but
         * the view still refreshes.
         */
        public void reDataList(CommunityListBean roleList) {
            if (roleList != null) {
                for (int i = 0; i < tempListView.size(); i++) {
                    if (tempListView.get(i).getCommunityId() == roleList.communityId) {
                        tempListView.remove(i);
                        tempListView.add(i, roleList);
                    }
                }
                notifyDataSetChanged();
            }
        }

        public void setOnIcQueryClickListener(OnIcQueryClickListener listener) {
            this.onIcQueryClickListener = listener;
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
            // The position itself serves as the item id, so ids are not stable when rows move.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The bean is read by position before any view work, and the click listeners below
            // capture it.
            final CommunityListBean childData = tempListView.get(position);
            ViewHolder childHolder;
            // New rows are inflated once and their child views cached in a ViewHolder tag, while
            // recycled rows reuse the cached lookups.
            if (convertView == null) {
                childHolder = new ViewHolder();
                convertView = infalInflater.inflate(R.layout.main_fragment_tech_list_item, null);
                childHolder.zan_layout = (RelativeLayout) convertView.findViewById(R.id.zan_layout);
                childHolder.read_layout = (RelativeLayout) convertView.findViewById(R.id.read_layout);
                childHolder.main_layout = (RelativeLayout) convertView.findViewById(R.id.main_layout);
                childHolder.tect_list_image = (ImageView) convertView.findViewById(R.id.tect_list_image);
                childHolder.tect_list_name = (TextView) convertView.findViewById(R.id.tect_list_name);
                childHolder.tect_list_content1 = (TextView) convertView.findViewById(R.id.tect_list_content1);
                childHolder.tect_list_content2 = (TextView) convertView.findViewById(R.id.tect_list_content2);
                childHolder.praiseNumber = (TextView) convertView.findViewById(R.id.praiseNumber);
                childHolder.readingNum = (TextView) convertView.findViewById(R.id.readingNum);
                convertView.setTag(childHolder);
            } else {
                childHolder = (ViewHolder) convertView.getTag();
            }
            //点赞
            childHolder.zan_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickPraiseNumber != null) {
                        onClickPraiseNumber.onClick(childData);
                    }
                }
            });
            //阅读
            childHolder.main_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickReadNumber != null) {
                        onClickReadNumber.onClick(childData);
                    }
                }
            });

            // Glide loads the row image, falling back to the same placeholder drawable the banner
            // uses.
            GlideUtils.getInstance().loadIcon(getActivity(), childData.showUrl, R.mipmap.main_recommed_today, childHolder.tect_list_image);
            childHolder.tect_list_name.setText(childData.title);
            childHolder.tect_list_content1.setText("" + childData.readingNum);
            // publishTime is formatted by DateFormatUtils as time elapsed up to now.
            String time = DateFormatUtils.getTimeSinceNow(childData.publishTime);
            childHolder.tect_list_content2.setText("" + time);

            childHolder.praiseNumber.setText(childData.praiseNumber);
            childHolder.readingNum.setText(childData.readingNum);

            return convertView;
        }

        /**
         * Caches the child views of one row layout so getView does not call findViewById again for
         * a recycled row.
         */
        class ViewHolder {
            TextView readingNum;
            TextView praiseNumber;
            RelativeLayout zan_layout;
            RelativeLayout read_layout;
            RelativeLayout main_layout;
            ImageView tect_list_image;
            TextView tect_list_name;
            TextView tect_list_content1;
            TextView tect_list_content2;
        }
    }

    /**
     * Called with the tapped row's bean when its main area is clicked. The fragment uses it to
     * count a read and open the article.
     */
    interface onClickReadNumber {
        void onClick(CommunityListBean bean);
    }

    /**
     * Called with the row's bean when the praise area is tapped. The adapter checks for a null
     * listener before calling.
     */
    interface onClickPraiseNumber {
        void onClick(CommunityListBean bean);
    }

    /**
     * Position-based row callbacks. The adapter stores this listener but never calls it.
     */
    public interface OnIcQueryClickListener {
        void inStanceInquery(int position);

        void addInquery(int position);

        void itemClick(int position);
    }

}
