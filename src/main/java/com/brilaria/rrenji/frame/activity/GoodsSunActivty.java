/*
 * Shows a paged list of user evaluations for one product, with pull-down refresh and pull-up
 * load-more. initUI sets the title, attaches the adapter and refresh listener, then calls loadData
 * for the first page. loadData asks DataRefreshUtils which page to fetch and sends the request
 * through NetDataControl. The reply arrives through EventBus on the main thread in
 * resultGET_PRODUCT_EVALUATE_LISTS, which merges it into Datas, copies that into the adapter and
 * toggles the empty view. MyListener shares DataRefreshUtils' static flags and stored layout, and
 * reset unregisters the activity from EventBus.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetDataControl;
import com.brilaria.rrenji.frame.fragment.MainOrderFragment;
import com.brilaria.rrenji.frame.widget.CommonTitleView;
import com.brilaria.rrenji.frame.widget.DataRefreshUtils;
import com.brilaria.rrenji.module.internet.data.DataGoodsEvaluate;
import com.brilaria.rrenji.toolsbox.systemutils.GlideUtils;
import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout;
import jp.sinya.refreshlibrary.pullableview.PullableListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsSunActivty extends BaseActivity {
    @Bind(R.id.fragment_setting_title)
    CommonTitleView fragment_setting_title;

    @Bind(R.id.ic_query_list_shop_List)
    PullableListView ic_query_list_shop_List;
    @Bind(R.id.refresh_listview_layout)
    PullToRefreshLayout refreshLayout;
    @Bind(R.id.message_im_no_data)
    LinearLayout message_im_no_data;

    /**
     * Product id sent with every list request. getIntentData replaces this default with the "url"
     * extra, so url is null when the extra is absent.
     */
    String url = "PG00001";


    @Override
    protected void getIntentData() {
        url = getIntent().getStringExtra("url");
    }

    /**
     * 获得当前界面引用
     */
    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * 加载界面布局
     */
    @Override
    protected int getLayout() {
        return R.layout.main_fragment_order;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initUI(Bundle savedInstanceState) {
        initView();
        initListViewHeadView();
        // The codes passed to DataRefreshUtils are -111 for the first load, -112 for a pull-down
        // refresh and -113 for a load-more. Only the first load asks for the progress dialog
        // (true).
        loadData(-111, true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                }
        }
    }

    @Override
    protected void reset() {
        super.reset();
        // Unregisters from the default EventBus so the subscribers below stop receiving results
        // once the activity is reset.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化界面
     */
    private void initView() {

        fragment_setting_title.initView(0);
        fragment_setting_title.setTitleStr("机友评价");

        ic_query_list_shop_List.setVisibility(View.VISIBLE);
        // The adapter keeps its own copy of the rows; Datas at the bottom of the class is the list
        // that gathers the pages.
        icQueryShopListAdapter = new IcQueryShopListAdapter(getActivity(), false);
        ic_query_list_shop_List.setAdapter(icQueryShopListAdapter);
        icQueryShopListAdapter.setOnIcQueryClickListener(new MainOrderFragment.OnIcQueryClickListener() {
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
        refreshLayout.setOnRefreshListener(new MyListener());
        // Both gestures are enabled on the list, and MyListener decides for each gesture whether a
        // request is actually made.
        ic_query_list_shop_List.setIsCanLoad(true);
        ic_query_list_shop_List.setIsCanRefresh(true);
    }

    /**
     * 初始化listview头部视图
     */
    private void initListViewHeadView() {

    }


    /**
     * 获取网络数据
     */

    protected void loadData(int fag, boolean isPragrass) {

        // Hidden for the initial load; resultGET_PRODUCT_EVALUATE_LISTS shows it again when the list
        // stays empty.
        if (isPragrass)
            message_im_no_data.setVisibility(View.GONE);
        // Element 0 is the page number to request. When it is 0, DataRefreshUtils found nothing to
        // fetch and the method returns before any request is sent.
        int[] reslut = DataRefreshUtils.getDataFormServer(getActivity(), fag, 1, isPragrass);
        int CurrentPage = reslut[0];
        int i = reslut[1];

        if (CurrentPage == 0) {
            return;
        }
        // The page number is sent as text, so page 2 becomes "2", together with the product id
        // held in url.
        NetDataControl.GET_PRODUCT_EVALUATE_LISTS(CurrentPage + "", url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultDataGoodsEvaluate(DataGoodsEvaluate result) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultGET_PRODUCT_EVALUATE_LISTS(DataGoodsEvaluate.Response result) {
        // The load dialog is closed first, so it goes away after a failure as well as after a
        // success.
        DialogUtils.get().closeLoadDialog();

        if (result.result != null) {
            // HanderSuccess receives the total and current page from the reply plus the rows
            // gathered so far. The list it returns replaces Datas.
            Datas = DataRefreshUtils.HanderSuccess(result.result.pageInfo.totalPage, result.result.pageInfo.currentPage, Datas, result.result.evaluatelist);
            // setDataList clears the adapter's list and copies Datas into it, so later changes to
            // Datas appear only after another call.
            icQueryShopListAdapter.setDataList(Datas);
        } else
            DataRefreshUtils.HanderFail();
        // Runs after success and after failure alike. After a failed request the empty view stays
        // hidden if earlier pages were loaded and shows if none were.
        message_im_no_data.setVisibility(Datas.size() == 0 ? View.VISIBLE : View.GONE);

    }

    /**
     * Starts this evaluation screen and stores goodsId under the "url" extra that getIntentData
     * reads.
     */
    public static void navToMainActivity(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsSunActivty.class);
        intent.putExtra("url", goodsId);
        context.startActivity(intent);
    }

    /**
     * 下拉刷新和上拉加载
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // When DataRefreshUtils allows a refresh, the layout is handed to it and the request
            // is sent without a progress dialog. Otherwise the gesture ends at once and nothing is
            // requested.
            if (DataRefreshUtils.isUpRefresh) {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                GoodsSunActivty.this.loadData(-112, false);
            } else
                pullToRefreshLayout.refreshFinish(0);

        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Follows the same pattern for load-more: the isMoreLoad flag gates the request, and
            // loadmoreFinish ends the gesture when no request is sent.
            if (DataRefreshUtils.isMoreLoad) {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                GoodsSunActivty.this.loadData(-113, false);
            } else
                pullToRefreshLayout.loadmoreFinish(0);
        }
    }


    /**
     * 评价列表适配器
     */
    public class IcQueryShopListAdapter extends BaseAdapter {
        /**
         * Rows the list shows. The list is filled only by copying in setDataList and is never
         * shared with the activity's Datas.
         */
        private List<DataGoodsEvaluate.EvaluatelistBean> tempListView = new ArrayList<DataGoodsEvaluate.EvaluatelistBean>();
        private boolean isCanSelect = false;
        private Context context;
        private LayoutInflater infalInflater;
        MainOrderFragment.OnIcQueryClickListener onIcQueryClickListener;

        public IcQueryShopListAdapter(Context context, boolean isCanSelect) {
            this.context = context;
            this.isCanSelect = isCanSelect;
            infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public void setDataList(List<DataGoodsEvaluate.EvaluatelistBean> roleList) {
            // A null list is ignored, which keeps the current rows and does not notify the list
            // view.
            if (roleList != null) {
                tempListView.clear();
                tempListView.addAll(roleList);
                notifyDataSetChanged();
            }
        }

        public void setOnIcQueryClickListener(MainOrderFragment.OnIcQueryClickListener onIcQueryClickListener) {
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
            final DataGoodsEvaluate.EvaluatelistBean childData = tempListView.get(position);
            ViewHolder childHolder;
            // A new row view is inflated and its child views looked up only once; recycled rows
            // reuse the ViewHolder kept in the view's tag.
            if (convertView == null) {
                childHolder = new ViewHolder();
                convertView = infalInflater.inflate(R.layout.main_fragment_order_list_item, null);
                childHolder.order_sun_name = (TextView) convertView.findViewById(R.id.order_sun_name);
                childHolder.order_sun_time = (TextView) convertView.findViewById(R.id.order_sun_time);
                childHolder.order_sun_desc = (TextView) convertView.findViewById(R.id.order_sun_desc);
                childHolder.order_sun_location = (TextView) convertView.findViewById(R.id.order_sun_location);
                childHolder.order_sun_comment = (TextView) convertView.findViewById(R.id.order_sun_comment);
                childHolder.order_sun_image_one = (ImageView) convertView.findViewById(R.id.order_sun_image_one);
                childHolder.order_sun_image_two = (ImageView) convertView.findViewById(R.id.order_sun_image_two);
                childHolder.order_sun_image_three = (ImageView) convertView.findViewById(R.id.order_sun_image_three);
                convertView.setTag(childHolder);
            } else
                childHolder = (ViewHolder) convertView.getTag();

            // The fields below are turned into text by concatenation, so a null shareTime, title
            // or description shows as "null".
            childHolder.order_sun_name.setText(childData.userName);
            childHolder.order_sun_time.setText("" + childData.shareTime);
            childHolder.order_sun_desc.setText("" + childData.evaluateTitle);
            childHolder.order_sun_location.setText("" + childData.evaluateTitle);
            childHolder.order_sun_comment.setText("" + childData.evaluateDesc);

            //设置图片
            childHolder.order_sun_image_one.setImageResource(R.mipmap.common_white_bg);
            childHolder.order_sun_image_two.setImageResource(R.mipmap.common_white_bg);
            childHolder.order_sun_image_three.setImageResource(R.mipmap.common_white_bg);
            // All three slots were just reset to the placeholder so that a recycled row does not
            // keep the previous row's images. Only the first three pictures are then loaded: two
            // pictures fill slots one and two and leave the third blank, and a fourth or later
            // picture is never shown.
            for (int i = 0; i < childData.sharePictures.size(); i++) {
                if (i == 0)
                    GlideUtils.getInstance().loadIcon(GoodsSunActivty.this.getActivity(), childData.sharePictures.get(i).minPic, R.mipmap.common_white_bg, childHolder.order_sun_image_one);
                if (i == 1)
                    GlideUtils.getInstance().loadIcon(GoodsSunActivty.this.getActivity(), childData.sharePictures.get(i).minPic, R.mipmap.common_white_bg, childHolder.order_sun_image_two);
                if (i == 2)
                    GlideUtils.getInstance().loadIcon(GoodsSunActivty.this.getActivity(), childData.sharePictures.get(i).minPic, R.mipmap.common_white_bg, childHolder.order_sun_image_three);
            }
            return convertView;
        }

        /**
         * Caches the child views of one row so getView does not repeat findViewById for recycled
         * rows.
         */
        class ViewHolder {
            TextView order_sun_name;
            TextView order_sun_time;
            TextView order_sun_desc;
            TextView order_sun_location;
            TextView order_sun_comment;
            ImageView order_sun_image_one;
            ImageView order_sun_image_two;
            ImageView order_sun_image_three;
        }
    }

    public interface OnIcQueryClickListener {
        void itemClick(int position);

        void inStanceInquery(int position);

        void addInquery(int position);
    }

    IcQueryShopListAdapter icQueryShopListAdapter;
    /**
     * Starts empty so the size check in the result handler works before any page has arrived.
     */
    private List<DataGoodsEvaluate.EvaluatelistBean> Datas = new ArrayList<DataGoodsEvaluate.EvaluatelistBean>();

}
