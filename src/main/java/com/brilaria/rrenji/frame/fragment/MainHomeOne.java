/*
 * Builds the shop home screen: a pull-to-refresh list whose rows show the paged today-publish
 * goods two per row. The list's header holds a five-page auto-advancing banner, an activity ad
 * pager, two four-item recommendation grids, a grid of up to six activity goods and three "view
 * all" buttons. Requests go out through NetDataControl from loadData, onResume and the pull
 * listener, and results come back through methods marked @Subscribe on the main thread. Those
 * methods fill the shared lists and adapters using views that initUI creates, so initUI must have
 * run first. A scheduled thread advances the banner every four seconds through the main-thread
 * handler.
 */
package com.brilaria.rrenji.frame.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.quadatra.widget.gridview.MeasureGridView;
import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetDataControl;
import com.brilaria.rrenji.frame.activity.GoodsDetailsActivity;
import com.brilaria.rrenji.frame.activity.GoodsTypeOrDiscountListActivity2;
import com.brilaria.rrenji.frame.adapter.MainHomeMiddleRecycleAdapter;
import com.brilaria.rrenji.frame.widget.DataRefreshUtils;
import com.brilaria.rrenji.module.internet.data.DataAd;
import com.brilaria.rrenji.module.internet.data.DataRecommendList;
import com.brilaria.rrenji.module.internet.data.DataTodayBanners;
import com.brilaria.rrenji.module.internet.data.DataTodayPublishList;
import com.brilaria.rrenji.presenter.SkipPresenter;
import com.brilaria.rrenji.toolsbox.systemutils.GlideUtils;
import com.brilaria.rrenji.toolsbox.viewutils.StatusBarUtils;
import com.brilaria.rrenji.zother.gallery.adapter.WorkOneBeanAdapter;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout;
import jp.sinya.refreshlibrary.pullableview.PullableListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainHomeOne extends BaseLazyLoadFragment {
    /**
     * Holds the four student items shown in the first grid; refreshRecommend refills it in place,
     * and the grid's click handler indexes into it by position.
     */
    ArrayList<DataRecommendList.AllBean> students = new ArrayList<>();
    /**
     * Holds the four white-collar items shown in the second grid, refilled in place by
     * refrestBestSells.
     */
    ArrayList<DataRecommendList.AllBean> white = new ArrayList<>();
    WorkOneBeanAdapter workOneBeanAdapter;
    WorkOneBeanAdapter workOneBeanAdapter2;
    /** The "view all" tapped before the recommend data arrived, opened once it arrives. */
    View load = null;
    /**
     * 轮播图片数据
     */
    List<DataAd.BannerBean> activitiesBean2 = new ArrayList<>();
    /**
     * 加载更多
     */
    private List<DataTodayPublishList.TodayPublishBean> Datas = new ArrayList<>();
    List<DataTodayPublishList.TodayPublishBean22> Datass = new ArrayList<>();
    ViewPager mAcViewPager;//活动的ViewPager

    /**
     * Pager adapter for the middle activity ads; created in initRecyclerViwe and given data by
     * refreshActivitys.
     */
    ViewAcPagerAdapter mAcAdapter;

    /**
     * Assigned by MainHomeOne$$ViewBinder.bind from the fragment layout, and set to null again by
     * its unbind.
     */
    @Bind(R.id.ic_query_list_shop_List)
    PullableListView ic_query_list_shop_List;
    /**
     * Two grids inside the list header, each showing exactly four items once the recommend
     * response arrives.
     */
    MeasureGridView home_recommend_one_students, home_recommend_one_white;
    ImageView home_recommend_one, home_recommend_two, home_recommend_three, home_recommend_four;
    ImageView home_bestsells_one, home_bestsells_two, home_bestsells_three;
    /**
     * id_recyclerview is the header's activity goods grid that refreshQian lays out and fills.
     */
    RecyclerView mRecyclerView, id_recyclerview;
    CirclePageIndicator mIndicator;
    /**
     * Adapter for the main list rows, fed the accumulated today-publish pages.
     */
    IcQueryShopListAdapter icQueryShopListAdapter;
    private ViewPager mViewPager;
    TextView home_recommend_one_text, main_one_query_all_one, main_one_query_all_two, main_one_query_all_qianyuan;
    @Bind(R.id.refresh_listview_layout)
    PullToRefreshLayout refreshLayout;

    MyRecyclerAdapter mMyRecyclerAdapter;

    /**
     * ViewPager指标点
     */
    private ArrayList<ImageView> images;
    /**
     * The five indicator dots under the top banner, indexed like the pager pages; onPageSelected
     * moves the focused background between them.
     */
    private ArrayList<View> dots;
    private TextView title;
    /**
     * Runs ViewPagerTask; created in onStarts and shut down in onDestroyView.
     */
    private ScheduledExecutorService scheduledExecutorService;

    /**
     * Adapter for the top banner pager, whose pages are the five ImageViews in images.
     */
    private ViewPagerAdapter adapter;
    // 记住上一次页面
    private int oldPosition = 0;
    // 显示文字
    private String[] titles;
    // 图片资源
    private int[] imageIds;
    // 当前的页面
    private int currentItem;
    /**
     * Created without a looper argument, so it uses the looper of the thread that constructs the
     * fragment. ViewPagerTask posts an empty message from its worker thread, and the pager is
     * moved here instead, because views may only be changed on the UI thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Reads currentItem when the message is handled, so the message itself carries no
            // data.
            mViewPager.setCurrentItem(currentItem);
        }

    };
    int x = 30;
    boolean isChange = false;


    /**
     * 广告轮播图
     */
    private List<DataAd.BannerBean> mDatas;
    MainHomeMiddleRecycleAdapter mAdapter;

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
        StatusBarUtils.setWindowStatusBarColor(getActivity(), R.color.status_bar);
        // The list and its row adapter are set up before the header, which initListViewHeadView
        // builds and adds to that same list.
        initView();
        initListViewHeadView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requests the recommend, banner and ad lists on every resume, so returning to the
        // screen refreshes the header; the paged today list is requested only from loadData and
        // the pull actions.
        NetDataControl.GET_HOME_RECOMMEND_LIST();//新品推荐
        NetDataControl.GET_HOME_BANNER_LIST();//顶部轮播图片
        NetDataControl.GET_HOME_AD_LIST();//中间广告
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 轮播线程随界面一起停止，界面重建时 initViewPage 再开一个
        scheduledExecutorService.shutdown();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                default:
                    break;
            }
        }
    }

    @Override
    protected void reset() {
        super.reset();
    }

    /**
     * Shows the list and installs its row adapter; the left and right cells of a row both open the
     * goods detail page for the tapped item's goods code.
     */
    private void initView() {
        ic_query_list_shop_List.setVisibility(View.VISIBLE);
        icQueryShopListAdapter = new IcQueryShopListAdapter(getActivity(), false);
        ic_query_list_shop_List.setAdapter(icQueryShopListAdapter);
        icQueryShopListAdapter.setOnIcQueryClickListener(new OnIcQueryClickListener1() {
            @Override
            public void itemClick(int position) {
            }

            @Override
            public void one(DataRecommendList.AllBean text1) {
                GoodsDetailsActivity.navToMainActivity(getActivity(), text1.getGoodsCode());
            }

            @Override
            public void two(DataRecommendList.AllBean text1) {
                GoodsDetailsActivity.navToMainActivity(getActivity(), text1.getGoodsCode());
            }
        });
    }


    private void initListViewHeadView(View v) {
        // The header view is inflated once here, and every header field below is looked up in it
        // rather than in the fragment layout.
        View convertView = View.inflate(getActivity(), R.layout.main_fragment_home_one_list_top2, null);
        // initViewPage must run first because it sets mAcViewPager, which initRecyclerViwe at the
        // end of this method gives an adapter and binds to the indicator.
        initViewPage(convertView);
        ic_query_list_shop_List.addHeaderView(convertView);//添加listview头部
        // mIndicator must be found before initRecyclerViwe, which attaches it to the activity
        // pager.
        mIndicator = (CirclePageIndicator) convertView.findViewById(R.id.indicator);//广告轮播图指示器
        home_recommend_one_students = (MeasureGridView) convertView.findViewById(R.id.home_recommend_one_students);
        home_recommend_one_white = (MeasureGridView) convertView.findViewById(R.id.home_recommend_one_white);
        id_recyclerview = (RecyclerView) convertView.findViewById(R.id.id_recyclerview);

        // Each grid adapter starts on an empty list; refreshRecommend and refrestBestSells fill
        // them when the recommend response arrives.
        workOneBeanAdapter = new WorkOneBeanAdapter(getActivity(), students);
        workOneBeanAdapter.setShowCameraIcon(false);
        home_recommend_one_students.setAdapter(workOneBeanAdapter);
        Log.d("initListViewHeadView", "white = " + white.toString());
        workOneBeanAdapter2 = new WorkOneBeanAdapter(getActivity(), white);
        workOneBeanAdapter2.setShowCameraIcon(false);
        home_recommend_one_white.setAdapter(workOneBeanAdapter2);

        home_recommend_one = (ImageView) convertView.findViewById(R.id.home_recommend_one);
        home_recommend_one_text = (TextView) convertView.findViewById(R.id.home_recommend_one_text);
        home_recommend_two = (ImageView) convertView.findViewById(R.id.home_recommend_two);
        home_recommend_three = (ImageView) convertView.findViewById(R.id.home_recommend_three);
        home_recommend_four = (ImageView) convertView.findViewById(R.id.home_recommend_four);

        home_bestsells_one = (ImageView) convertView.findViewById(R.id.home_bestsells_one);
        home_bestsells_two = (ImageView) convertView.findViewById(R.id.home_bestsells_two);
        home_bestsells_three = (ImageView) convertView.findViewById(R.id.home_bestsells_three);

        main_one_query_all_two = (TextView) convertView.findViewById(R.id.main_one_query_all_two);
        main_one_query_all_one = (TextView) convertView.findViewById(R.id.main_one_query_all_one);
        main_one_query_all_qianyuan = (TextView) convertView.findViewById(R.id.main_one_query_all_qianyuan);

        main_one_query_all_qianyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first recommend response arrives, response is null and the navigation
                // throws. The catch then requests the data again and sets load to this button, so
                // resultDataRecommendList opens its list once the data arrives.
                try {
                    GoodsTypeOrDiscountListActivity2.navToMainActivity(getActivity(), response.result.activity);
                } catch (Exception e) {
                    load = v;
                    NetDataControl.GET_HOME_RECOMMEND_LIST();//新品推荐
                    showShortToast("更新中");
                }
            }
        });
        // Same deferred navigation as the button above, here for the student list.
        main_one_query_all_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    GoodsTypeOrDiscountListActivity2.navToMainActivity(getActivity(), response.result.student);
                } catch (Exception e) {
                    load = v;
                    NetDataControl.GET_HOME_RECOMMEND_LIST();//新品推荐
                    showShortToast("更新中");
                }
            }
        });
        // Same deferred navigation, here for the white-collar list.
        main_one_query_all_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    GoodsTypeOrDiscountListActivity2.navToMainActivity(getActivity(), response.result.whiteCollar);
                } catch (Exception e) {
                    load = v;
                    NetDataControl.GET_HOME_RECOMMEND_LIST();//新品推荐
                    showShortToast("更新中");
                }
            }
        });

        initRecyclerViwe(convertView);
    }

    /**
     * Latest recommend response, kept for the view-all buttons and replaced by every new response.
     */
    DataRecommendList.Response response;

    /**
     * Requests the three header lists and, through getTodayData with code -111, the first page of
     * today's goods.
     */
    @Override
    protected void loadData() {
        NetDataControl.GET_HOME_RECOMMEND_LIST();//新品推荐
        NetDataControl.GET_HOME_BANNER_LIST();//顶部轮播图片
        NetDataControl.GET_HOME_AD_LIST();//中间广告
        getTodayData(-111, false);//今日上新
    }

    /**
     * Runs on the main thread because the refresh methods touch views. The response is stored
     * first so the refreshes and the pending navigation below read the same data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultDataRecommendList(DataRecommendList.Response result) {
        response = null;
        response = result;
        // Each refresh works on its own part of result.result: student, whiteCollar and activity.
        refreshRecommend(result);
        refrestBestSells(result);
        refreshQian(result);

        // Handles navigation from a button tapped before data arrived: it opens the list of the
        // button that set load. It clears load even if the navigation fails, so it fires only once.
        if (load != null) {
            try {
                // Picks the list by the button that was stored: the qianyuan button opens
                // activity, the first button student, and any other whiteCollar.
                GoodsTypeOrDiscountListActivity2.navToMainActivity(getActivity(), load == main_one_query_all_qianyuan
                        ? response.result.activity : load == main_one_query_all_one ? response.result.student : response.result.whiteCollar);
            } catch (Exception e) {
            }
            load = null;
        }
    }

    /**
     * 卖家贡献
     *
     * @param result
     */
    public void refreshQian(DataRecommendList.Response result) {

        // A new adapter and grid layout are built for every response, so the appending in setData
        // never mixes lists from two responses.
        mMyRecyclerAdapter = new MyRecyclerAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        //一行两列
        id_recyclerview.setLayoutManager(gridLayoutManager);
        id_recyclerview.setAdapter(mMyRecyclerAdapter);

        // getItemCount caps the display at six, so an activity list of ten shows three rows of
        // two.
        mMyRecyclerAdapter.setData(result.result.activity);
        // The pull listener is installed, and list pulling enabled, only once a recommend response
        // has been handled.
        refreshLayout.setOnRefreshListener(new MyListener());
        ic_query_list_shop_List.setIsCanLoad(true);
        ic_query_list_shop_List.setIsCanRefresh(true);

    }


    /**
     * 广告位
     *
     * @param result
     */
    public void resultGET_HOME_BANNER_LIST(DataTodayBanners.Response result) {
        refreshBanners(result);


    }


    /**
     * @param result
     */
    private void refreshBanners(DataTodayBanners.Response result) {
        // The server's banner list is padded in place, so the response object itself grows to five
        // entries.
        List<DataTodayBanners.BannerBean> banners = result.result.banner;
        // Needs at least one banner because padding repeats the first; with none the placeholder
        // pages stay and only the notify below runs.
        if (banners != null && banners.size() >= 1) {
            int bannersCount = banners.size();
            // Pads to five, the number of pager pages: 2 banners get 3 copies of the first and
            // become 5, and 5 stay 5. More than 5 are kept, but the loop below fills only the
            // first five images.
            if (banners.size() <= 5) {
                for (int i = 0; i < 5 - bannersCount; i++) {
                    banners.add(banners.get(0));
                }
            }
            for (int i = 0; i < banners.size(); i++) {
                if (i < images.size()) {
                    GlideUtils.getInstance().loadIcon(getActivity(), banners.get(i).adImg, R.mipmap.common_white_bg, images.get(i));
                    final int finalI = i;
                    // The listener captures finalI and the list, so tapping page i opens banner
                    // i's adUrl; a padded page opens the first banner's link.
                    images.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SkipPresenter.geToWebViewActivity(getActivity(), banners.get(finalI).adUrl);
                        }
                    });

                }
            }
        }

        adapter.notifyDataSetChanged();
    }


    /**
     * 推荐位
     */
    private void refreshRecommend(DataRecommendList.Response result) {
        List<DataRecommendList.AllBean> recommendsBean = result.result.student;
        if (recommendsBean == null || recommendsBean.size() < 1) {
            return;
        }
        recommendsBean = new ArrayList<>(recommendsBean);
        int bannersCount = recommendsBean.size();
        // Pads a copy of the student recommendations to exactly four by repeating the first item:
        // 1 item becomes 4 with 3 copies, 4 stays as is, and more than 4 is cut by subList(0, 4).
        // result.result.student, later passed to the list screen, stays as the server sent it.
        if (recommendsBean.size() <= 4) {
            for (int i = 0; i < 4 - bannersCount; i++) {
                recommendsBean.add(recommendsBean.get(0));
            }
        }

        students.clear();
        students.addAll(recommendsBean.subList(0, 4));
        workOneBeanAdapter.setData(students);

        // The listener indexes students, the padded list, so tapping a repeated cell opens the
        // first item's details.
        home_recommend_one_students.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodsDetailsActivity.navToMainActivity(getActivity(), students.get(position).getGoodsCode());
            }
        });
    }


    /**
     * 热门销售
     *
     * @param result
     */
    private void refrestBestSells(DataRecommendList.Response result) {
        List<DataRecommendList.AllBean> banners = result.result.whiteCollar;
        Log.d("refrestBestSells", "banners = " + banners);

        if (banners == null || banners.size() < 1) {
            return;
        }
        banners = new ArrayList<>(banners);
        int bannersCount = banners.size();
        // Same padding as the student grid, on a copy: the white-collar grid always shows exactly
        // four items, repeating the first when fewer arrive.
        if (banners.size() <= 4) {
            for (int i = 0; i < 4 - bannersCount; i++) {
                banners.add(banners.get(0));
            }
        }

        white.clear();
        white.addAll(banners.subList(0, 4));
        workOneBeanAdapter2.setData(white);

        // Indexes white, so grid positions 0 to 3 map directly to the padded items.
        home_recommend_one_white.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodsDetailsActivity.navToMainActivity(getActivity(), white.get(position).getGoodsCode());
            }
        });

    }


    /**
     * Row adapter for the main list: it keeps its own copy of the items, shows them two per row,
     * and passes taps to an OnIcQueryClickListener1.
     */
    public class IcQueryShopListAdapter extends BaseAdapter {
        OnIcQueryClickListener1 onIcQueryClickListener;
        private Context context;
        private LayoutInflater infalInflater;
        /**
         * The adapter's own copy of the items; setDataList replaces its contents rather than the
         * reference.
         */
        private List<DataRecommendList.AllBean> tempListView = new ArrayList<>();
        private boolean isCanSelect = false;

        public IcQueryShopListAdapter(Context context, boolean isCanSelect) {
            this.context = context;
            this.isCanSelect = isCanSelect;
            infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public void setDataList(List<DataRecommendList.AllBean> roleList) {
            // A null list is ignored and the current rows stay.
            if (roleList != null) {
                tempListView.clear();
                tempListView.addAll(roleList);
                this.notifyDataSetChanged();
            }

        }

        /**
         * 按钮点击监听
         */
        public void setOnIcQueryClickListener(OnIcQueryClickListener1 listener) {
            this.onIcQueryClickListener = listener;
        }

        @Override
        public int getCount() {
            // Rows are item pairs rounded up: 5 items give 3 rows, 4 give 2, and 0 give 0.
            return tempListView != null ? (tempListView.size() + 1) / 2 : 0;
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
         public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder childHolder;
            // Each list row shows two products side by side: row p reads items 2p and 2p+1. So row
            // 0 shows items 0 and 1, and row 2 shows items 4 and 5. With an odd count the last
            // row's right cell stays empty.
            int temmposition = position * 2;
            final DataRecommendList.AllBean childData = tempListView.get(temmposition);
            // The right item is null when the row's left item is the last one.
            final DataRecommendList.AllBean childData1 = temmposition + 1 < tempListView.size() ? tempListView.get(temmposition + 1) : null;
            /** view赋值 */
            if (convertView == null) {
                // Only a new row inflates the layout and looks up its views; recycled rows take
                // them from the tag, which is why every view below is set again on each call.
                childHolder = new ViewHolder();
                convertView = infalInflater.inflate(R.layout.main_fragment_home_one_list_item, null);
                childHolder.main_recommed_today_one = (ImageView) convertView.findViewById(R.id.main_recommed_today_one);
                childHolder.main_recommed_today_two = (ImageView) convertView.findViewById(R.id.main_recommed_today_two);
                childHolder.main_list_item_bottom = convertView.findViewById(R.id.main_list_item_bottom);
                childHolder.main_recommed_today_one_title = (TextView) convertView.findViewById(R.id.main_recommed_today_one_title);
                childHolder.main_recommed_today_one_size = (TextView) convertView.findViewById(R.id.main_recommed_today_one_size);
                childHolder.main_recommed_today_one_price = (TextView) convertView.findViewById(R.id.main_recommed_today_one_price);
                childHolder.main_recommed_today_two_title = (TextView) convertView.findViewById(R.id.main_recommed_today_two_title);
                childHolder.main_recommed_today_two_size = (TextView) convertView.findViewById(R.id.main_recommed_today_two_size);
                childHolder.main_recommed_today_two_price = (TextView) convertView.findViewById(R.id.main_recommed_today_two_price);

                childHolder.goods_type_size = (TextView) convertView.findViewById(R.id.goods_type_size);
                childHolder.goods_type_color = (TextView) convertView.findViewById(R.id.goods_type_color);
                childHolder.goods_type_size_1 = (TextView) convertView.findViewById(R.id.goods_type_size_1);
                childHolder.goods_type_color_1 = (TextView) convertView.findViewById(R.id.goods_type_color_1);
                convertView.setTag(childHolder);
            } else {
                childHolder = (ViewHolder) convertView.getTag();
            }
            ((View) childHolder.main_recommed_today_two.getParent()).setVisibility(childData1 != null ? View.VISIBLE : View.INVISIBLE);
            //尺寸/颜色

            if (!TextUtils.isEmpty(childData.getMemory().trim())) {
                // Size text is trimmed before the empty test, so a value of only spaces counts as
                // empty and the label turns INVISIBLE, keeping its layout space.
                childHolder.goods_type_size.setVisibility(View.VISIBLE);
                childHolder.goods_type_size.setText(childData.getMemory().trim());
            } else {
                childHolder.goods_type_size.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(childData.getColor().trim())) {
                childHolder.goods_type_color.setVisibility(View.VISIBLE);
                childHolder.goods_type_color.setText(childData.getColor().trim());
            } else {
                childHolder.goods_type_color.setVisibility(View.INVISIBLE);
            }

            // The right cell's labels are hidden too when there is no right item, so a recycled
            // row shows no stale text there.
            if (childData1 != null && !TextUtils.isEmpty(childData1.getMemory().trim())) {
                childHolder.goods_type_size_1.setVisibility(View.VISIBLE);
                childHolder.goods_type_size_1.setText(childData1.getMemory().trim());
            } else {
                childHolder.goods_type_size_1.setVisibility(View.INVISIBLE);
            }
            if (childData1 != null && !TextUtils.isEmpty(childData1.getColor().trim())) {
                childHolder.goods_type_color_1.setVisibility(View.VISIBLE);
                childHolder.goods_type_color_1.setText(childData1.getColor().trim());
            } else {
                childHolder.goods_type_color_1.setVisibility(View.INVISIBLE);
            }

            //海报
            GlideUtils.getInstance().loadIcon(getActivity(), childData.getDiscoverImg(), R.mipmap.common_white_bg, childHolder.main_recommed_today_one);
            // Without a right item the recycled view keeps its old image, but the cell's parent
            // was made INVISIBLE above.
            if (childData1 != null)
                GlideUtils.getInstance().loadIcon(getActivity(), childData1.getDiscoverImg(), R.mipmap.common_white_bg, childHolder.main_recommed_today_two);
            //名字
            childHolder.main_recommed_today_one_title.setText(childData.getGoodsName());
            childHolder.main_recommed_today_one_size.setText(childData.getGoodsAttribute());
            // A price whose decimals are all zeros is cut at the dot: "1299.00" shows as "￥1299",
            // while "12.5" and "12.05" are shown unchanged.
            if (childData.getGoodsPrice().matches(".*\\.0+")) {
                String mPrice = childData.getGoodsPrice().substring(0, childData.getGoodsPrice().indexOf("."));
                childHolder.main_recommed_today_one_price.setText("￥" + mPrice);
            } else {
                childHolder.main_recommed_today_one_price.setText("￥" + childData.getGoodsPrice());
            }

            if (childData1 != null) {
                childHolder.main_recommed_today_two_title.setText(childData1.getGoodsName());
                childHolder.main_recommed_today_two_size.setText(childData1.getGoodsAttribute());
                // Same trimming of all-zero decimals for the right cell's price.
                if (childData1.getGoodsPrice().matches(".*\\.0+")) {
                    String mPrice = childData1.getGoodsPrice().substring(0, childData1.getGoodsPrice().indexOf("."));
                    childHolder.main_recommed_today_two_price.setText("￥" + mPrice);
                } else {
                    childHolder.main_recommed_today_two_price.setText("￥" + childData1.getGoodsPrice());
                }
            }


            // Listeners are set again on every call so a recycled row opens its current items;
            // initView installs the callback before any data arrives.
            if (null != onIcQueryClickListener) {
                childHolder.main_recommed_today_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onIcQueryClickListener.one(childData);

                    }
                });
                childHolder.main_recommed_today_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // childData1 is null on an odd last row, but that cell's parent is
                        // INVISIBLE, and invisible views receive no taps.
                        onIcQueryClickListener.two(childData1);
                    }
                });

            }
            // Only the last row shows the bottom view: with 5 items, that is row 2.
            if (position == this.getCount() - 1) {
                childHolder.main_list_item_bottom.setVisibility(View.VISIBLE);
            } else {
                childHolder.main_list_item_bottom.setVisibility(View.GONE);
            }


            return convertView;
        }

        class ViewHolder {
            ImageView main_recommed_today_one, main_recommed_today_two;
            View main_list_item_bottom;
            TextView main_recommed_today_one_title, main_recommed_today_one_size, main_recommed_today_one_price, goods_type_size, goods_type_color, goods_type_size_1, goods_type_color_1;
            TextView main_recommed_today_two_title, main_recommed_today_two_size, main_recommed_today_two_price;
        }
    }


    /**
     * Callback for list rows that passes the tapped item itself; one is called for the left cell
     * and two for the right.
     */
    public interface OnIcQueryClickListener1 {
        void itemClick(int position);

        void one(DataRecommendList.AllBean text1);

        void two(DataRecommendList.AllBean text1);
    }

    public interface OnIcQueryClickListener {
        void itemClick(int position);

        void one(int position);

        void two(int position);
    }


    /**
     * 瀑布列表
     *
     * @param result
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultGET_HOME_TODAY_PULISH_LIST(DataTodayPublishList.Response result) {
        // A response without result is reported through HanderFail. Otherwise the page numbers,
        // the current Datas and the new items go to HanderSuccess, and what it returns becomes
        // Datas.
        if (result.result != null) {
            Datas = DataRefreshUtils.HanderSuccess(result.result.pageInfo.totalPage, result.result.pageInfo.currentPage, Datas, result.result.todayPublish);
            // setDataList copies again, so later changes to Datas reach the adapter only with the
            // next response.
            icQueryShopListAdapter.setDataList(new ArrayList<DataRecommendList.AllBean>(Datas));
        } else {
            DataRefreshUtils.HanderFail();
        }

    }

    /**
     * Handles pull-down and load-more on the list. Each direction checks a DataRefreshUtils flag;
     * when set, it hands DataRefreshUtils the layout and requests data, otherwise it ends the
     * gesture at once.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            if (DataRefreshUtils.isUpRefresh) {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                // Pull-down reloads today's list with code -112 together with the top banner; the
                // recommend and ad lists are refreshed only on resume.
                getTodayData(-112, false);
                NetDataControl.GET_HOME_BANNER_LIST();//顶部轮播图片

            } else {
                pullToRefreshLayout.refreshFinish(0);
            }


        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            if (DataRefreshUtils.isMoreLoad) {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);

                // Load-more requests the next page with code -113.
                getTodayData(-113, false);

            } else {
                pullToRefreshLayout.loadmoreFinish(0);
            }

        }


    }

    /**
     * Asks DataRefreshUtils for the page to load for the given code and sends the request for that
     * page. The codes passed in this class are -111 from loadData, -112 from pull-down and -113
     * from load-more.
     */
    protected void getTodayData(int fag, boolean isPragrass) {
        //第一次默认最新   下拉和上拉根据消息传递过来
        int[] reslut = DataRefreshUtils.getDataFormServer(getActivity(), fag, 1, isPragrass);
        int CurrentPage = reslut[0];
        int totallcount = reslut[1];
        Log.e("sap", "currentPage:" + CurrentPage + "---" + Datas.size());

        // A page of 0 sends no request; any other page is sent as a string.
        if (CurrentPage != 0) {
            NetDataControl.GET_HOME_TODAY_PULISH_LIST(CurrentPage + "");//今日上新
        }

    }


    /**
     * 中间广告位
     *
     * @param result
     */
    public void refreshActivitys(DataAd.Response result) {
        // Clears the old activity list, takes the new banner list as activitiesBean2, and copies
        // it into mDatas, the list handed to the pager adapter.
        if (activitiesBean2 != null) {//旧数据全部清除一遍
            activitiesBean2.clear();
        }

        // mDatas is the list given to setAcData, so clearing it empties the pager's data too; a
        // null or empty new list leaves it empty without calling setAcData.
        if (mDatas != null) {
            mDatas.clear();
        }
        activitiesBean2 = result.result.banner;
        if (activitiesBean2 != null && activitiesBean2.size() >= 1) {
            for (int i = 0; i < activitiesBean2.size(); i++) {
                mDatas.add(activitiesBean2.get(i));
            }
            mAcAdapter.setAcData(mDatas);
        }
    }

    /**
     * ---------------------------------------轮播图片---------------------------------------
     *
     * @param view
     */
    private void initViewPage(View view) {
        // Five placeholder pages: this length sets the auto-advance modulo, and images, titles and
        // dots each have five entries to match.
        imageIds = new int[]{R.mipmap.common_white_bg, R.mipmap.common_white_bg, R.mipmap.common_white_bg, R.mipmap.common_white_bg, R.mipmap.common_white_bg};
        titles = new String[]{"", "", "", "", ""};
        images = new ArrayList<>();
        for (int i = 0; i < imageIds.length; i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setBackgroundResource(imageIds[i]);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            images.add(imageView);
        }
        dots = new ArrayList<>();
        dots.add(view.findViewById(R.id.dot_0));
        dots.add(view.findViewById(R.id.dot_1));
        dots.add(view.findViewById(R.id.dot_2));
        dots.add(view.findViewById(R.id.dot_3));
        dots.add(view.findViewById(R.id.dot_4));

        title = (TextView) view.findViewById(R.id.title);
        title.setText(titles[0]);
        mViewPager = (ViewPager) view.findViewById(R.id.vp);
        adapter = new ViewPagerAdapter();
        mViewPager.setAdapter(adapter);

        mAcViewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // Keeps title, dots and currentItem in step with the showing page, whether swiped or
        // auto-advanced, so the next tick continues from the page the user chose.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                title.setText(titles[position]);
                // Unfocuses the previous page's dot before focusing the new one; oldPosition
                // starts at 0, matching the first page.
                dots.get(oldPosition).setBackgroundResource(R.drawable.main_top_turn_image_dot_normal);
                dots.get(position).setBackgroundResource(R.drawable.main_top_turn_image_dot_focused);
                oldPosition = position;
                currentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // 开始轮播效果
        onStarts();
    }

    /**
     * ---------------------------------------轮播图片---------------------------------------
     */
    private void onStarts() {
        // A single-thread executor runs one tick at a time: the first after 4 seconds, then each 4
        // seconds after the previous tick ends.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // 每隔4秒钟切换一张图片
        scheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), 4, 4, TimeUnit.SECONDS);
    }

    /**
     * ---------------------------------------图片轮播---------------------------------------
     */
    private class ViewPagerTask implements Runnable {
        @Override
        public void run() {
            // Wraps to the first page after the last: from 4, (4 + 1) % 5 gives 0. This runs on
            // the executor thread, so it only updates currentItem and leaves the pager change to
            // the handler.
            currentItem = (currentItem + 1) % imageIds.length;
            handler.obtainMessage().sendToTarget();
        }
    }

    /**
     * Needs mAcViewPager and mIndicator set beforehand, and creates mDatas through initDatas so
     * refreshActivitys has a list to fill.
     */
    public void initRecyclerViwe(View v) {

        initDatas();
        mAcAdapter = new ViewAcPagerAdapter(getActivity());
        mAcViewPager.setAdapter(mAcAdapter);
        mIndicator.setViewPager(mAcViewPager);

    }

    private void initEvent() {
        mAdapter.setOnItemClickLitener(new MainHomeMiddleRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if (activitiesBean2 != null && activitiesBean2.size() > position) {//获取相应的activiy的值
                    SkipPresenter.geToWebViewActivity(getActivity(), activitiesBean2.get(position).adUrl);
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * 初始化数据
     */
    protected void initDatas() {
        mDatas = new ArrayList<>();
    }


    /**
     * 活动广告页适配器
     */
    private class ViewAcPagerAdapter extends PagerAdapter {
        private Context mContext;
        private LayoutInflater mInflater;
        private List<DataAd.BannerBean> mDatas;

        /**
         * Keeps the given list itself, not a copy, so later changes by the caller show up on the
         * next notify.
         */
        public void setAcData(List<DataAd.BannerBean> mDatas) {
            this.mDatas = mDatas;
            notifyDataSetChanged();
        }

        public ViewAcPagerAdapter(Context context) {
            this.mContext = context;
            mInflater = LayoutInflater.from(context);
            mDatas = new ArrayList<>();
        }

        public ViewAcPagerAdapter(Context context, List<DataAd.BannerBean> datas) {
            this.mContext = context;
            mInflater = LayoutInflater.from(context);
            this.mDatas = datas;
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            view.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view;
            // A position past the end yields null instead of a page.
            int count = getCount();
            if (position > count - 1) {
                view = null;
            } else {
                view = mInflater.inflate(R.layout.home_huodong_view_iamge, container, false);
                ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
                GlideUtils.getInstance().loadIcon(getActivity(), mDatas.get(position).adImg, R.mipmap.common_white_bg, imageView);
                container.addView(view, 0);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads mDatas when tapped, so the link comes from the list held at that
                        // moment, at this page's position.
                        SkipPresenter.geToWebViewActivity(getActivity(), mDatas.get(position).adUrl);
                    }
                });

            }
            return view;
        }
    }


    /**
     * ---------------------------------------顶部轮播图片适配器---------------------------------------
     */
    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            view.removeView(images.get(position));
        }

        /**
         * Returns the shared ImageView as the page key, so the identity check in isViewFromObject
         * matches it; destroyItem removes that same view by position.
         */
        @Override
        public Object instantiateItem(ViewGroup view, final int position) {
            view.addView(images.get(position));
            return images.get(position);
        }

    }

    /**
     * Grid adapter for the activity goods; it shows up to six items, each opening its goods detail
     * page on tap.
     */
    public class MyRecyclerAdapter extends RecyclerView.Adapter<MainHomeOne.MyViewHolder> {
        private Context context;
        OnIcQueryClickListener1 onIcQueryClickListener;
        private LayoutInflater layoutInflater;
        private List<DataRecommendList.AllBean> mActivity = new ArrayList<>();//mlist指定持有
        //选择
        private boolean isCanSelect = false;


        public MyRecyclerAdapter(Context context) {
            layoutInflater = LayoutInflater.from(context);
        }

        public void setData(List<DataRecommendList.AllBean> dataList) {

            // Appends to the existing items; refreshQian gives each response a fresh adapter, so
            // in this class one instance receives only one list.
            mActivity.addAll(dataList);
            notifyDataSetChanged();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = layoutInflater.inflate(R.layout.main_fragment_home_activity_item, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            final DataRecommendList.AllBean childData = mActivity.get(position);

            // Same trim-and-hide rule for size and colour as the list rows.
            if (!TextUtils.isEmpty(childData.getMemory().trim())) {
                holder.goods_type_size.setVisibility(View.VISIBLE);
                holder.goods_type_size.setText(childData.getMemory().trim());
            } else {
                holder.goods_type_size.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(childData.getColor().trim())) {
                holder.goods_type_color.setVisibility(View.VISIBLE);
                holder.goods_type_color.setText(childData.getColor().trim());
            } else {
                holder.goods_type_color.setVisibility(View.INVISIBLE);
            }

            //海报
            GlideUtils.getInstance().loadIcon(getActivity(), childData.getDiscoverImg(), R.mipmap.common_white_bg, holder.main_recommed_today_one);
            holder.main_recommed_today_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsDetailsActivity.navToMainActivity(getActivity(), childData.getGoodsCode());

                }
            });
            //名字
            holder.main_recommed_today_one_title.setText(childData.getGoodsName());
            holder.main_recommed_today_one_size.setText(childData.getGoodsAttribute());
            // Same whole-number price trimming as the list rows: "99.0" shows as "￥99".
            if (childData.getGoodsPrice().matches(".*\\.0+")) {
                String mPrice = childData.getGoodsPrice().substring(0, childData.getGoodsPrice().indexOf("."));
                holder.main_recommed_today_one_price.setText("￥" + mPrice);
            } else {
                holder.main_recommed_today_one_price.setText("￥" + childData.getGoodsPrice());
            }
            // A view keeps one click listener, so when a callback is present it replaces the
            // detail-page listener set above.
            if (null != onIcQueryClickListener) {
                holder.main_recommed_today_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onIcQueryClickListener.one(childData);

                    }
                });


            }
        }

        @Override
        public int getItemCount() {
            // Caps the grid at six items: 10 items show 6, and 4 show 4.
            return mActivity.size() > 6 ? 6 : mActivity.size();
        }


    }

    /**
     * Holder for an activity grid item; it looks up its views once, when the holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView main_recommed_today_one;
        TextView main_recommed_today_one_title, main_recommed_today_one_size, main_recommed_today_one_price, goods_type_size, goods_type_color;

        MyViewHolder(View itemView) {
            super(itemView);
            main_recommed_today_one = (ImageView) itemView.findViewById(R.id.main_recommed_today_one);
            main_recommed_today_one_title = (TextView) itemView.findViewById(R.id.main_recommed_today_one_title);
            main_recommed_today_one_size = (TextView) itemView.findViewById(R.id.main_recommed_today_one_size);
            main_recommed_today_one_price = (TextView) itemView.findViewById(R.id.main_recommed_today_one_price);


            goods_type_size = (TextView) itemView.findViewById(R.id.goods_type_size);
            goods_type_color = (TextView) itemView.findViewById(R.id.goods_type_color);

        }
    }

}
