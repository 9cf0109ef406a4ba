/*
 * Shows a paged, pull-to-refresh list of shared orders, each row with text and up to three
 * thumbnails. initUI sets up the list and listeners, then loadData asks DataRefreshUtils which
 * page to fetch and, if any, starts NetOrderControl.GET_ORDER_SUN_LIST. The response comes back
 * through the EventBus subscriber, which merges the page into Datas and copies it into the
 * adapter. Pull gestures reach loadData through MyListener, gated by static flags on
 * DataRefreshUtils. A tapped thumbnail calls back into the activity, which opens ImagesActivity
 * with the row's large images through GoImageActivity.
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
import com.brilaria.rrenji.control.NetOrderControl;
import com.brilaria.rrenji.frame.widget.CommonTitleView;
import com.brilaria.rrenji.frame.widget.DataRefreshUtils;
import com.brilaria.rrenji.module.internet.order.OrderSunList;
import com.brilaria.rrenji.toolsbox.systemutils.GlideUtils;
import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;
import com.brilaria.rrenji.zother.gallery.ImagesActivity;

import java.util.ArrayList;
import java.util.List;

import jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout;
import jp.sinya.refreshlibrary.pullableview.PullableListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @类描述：晒单
 */

public class GoodsSun2Activty extends BaseActivity {
    @Bind(R.id.fragment_setting_title)
    CommonTitleView fragment_setting_title;//公共头部
    @Bind(R.id.ic_query_list_shop_List)
    PullableListView ic_query_list_shop_List;
    @Bind(R.id.refresh_listview_layout)
    PullToRefreshLayout refreshLayout;
    @Bind(R.id.message_im_no_data)
    LinearLayout message_im_no_data;//没数据

    /**
     * Created in initView. The result subscriber calls it without a null check, so it must exist
     * before any response arrives.
     */
    IcQueryShopListAdapter icQueryShopListAdapter;

    /**
     * The activity's own copy of the loaded rows, replaced by whatever HanderSuccess returns.
     * Click handlers index it by adapter position, so it must stay in step with the adapter's
     * list.
     */
    private List<OrderSunList.ShareOrdersBean> Datas = new ArrayList<>();

    /**
     * Starts this screen with an intent that carries no extras, so getIntentData has nothing to
     * read.
     */
    public static void navToMainActivity(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsSun2Activty.class);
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
        // This layout must contain the four view ids that the ViewBinder looks up.
        return R.layout.main_fragment_order;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        // Must run before loadData, because the response handler uses the adapter that initView
        // creates.
        initView();
        // First load shows progress, which also hides the no-data layout until a result decides
        // it.
        loadData(-111, true);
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
                default:
                    break;
            }
        }
    }

    @Override
    protected void reset() {
        super.reset();
    }

    private void initView() {
        fragment_setting_title.initView(0);
        ic_query_list_shop_List.setVisibility(View.VISIBLE);
        icQueryShopListAdapter = new IcQueryShopListAdapter(getActivity(), false);
        ic_query_list_shop_List.setAdapter(icQueryShopListAdapter);
        // Each handler sends every picture of the tapped row, not just the tapped one. The last
        // argument is the thumbnail index: the first image passes 0, the second 1, the third 2.
        icQueryShopListAdapter.setOnIcQueryClickListener(new OnIcQueryClickListener() {
            @Override
            public void inStanceInquery(int position) {
                List<String> urlList = new ArrayList<String>();
                // A row with no pictures yields an empty list, and ImagesActivity is still
                // started.
                for (int i = 0; i < Datas.get(position).sharePictures.size(); i++) {
                    urlList.add(Datas.get(position).sharePictures.get(i).largePic);
                }
                GoImageActivity(getActivity(), urlList, null, 1);
            }

            @Override
            public void addInquery(int position) {
                List<String> urlList = new ArrayList<String>();
                for (int i = 0; i < Datas.get(position).sharePictures.size(); i++) {
                    urlList.add(Datas.get(position).sharePictures.get(i).largePic);
                }
                GoImageActivity(getActivity(), urlList, null, 0);
            }

            @Override
            public void itemClick(int position) {
                List<String> urlList = new ArrayList<String>();
                for (int i = 0; i < Datas.get(position).sharePictures.size(); i++) {
                    urlList.add(Datas.get(position).sharePictures.get(i).largePic);
                }
                GoImageActivity(getActivity(), urlList, null, 2);
            }
        });
        // Both pull directions are enabled on the list; MyListener decides whether a pull actually
        // loads.
        refreshLayout.setOnRefreshListener(new MyListener());
        ic_query_list_shop_List.setIsCanLoad(true);
        ic_query_list_shop_List.setIsCanRefresh(true);

    }

    /***
     * 加载数据
     */
    protected void loadData(int fag, boolean isPragrass) {
        // Only progress loads hide the no-data layout; pull loads leave it as it was.
        if (isPragrass)
            message_im_no_data.setVisibility(View.GONE);
        // The first element of the returned array is the page to request. A value of 0 means no
        // request is made, so no response and no list update follow.
        int reslut[] = DataRefreshUtils.getDataFormServer(getActivity(), fag, 1, isPragrass);
        int CurrentPage = reslut[0];
        int i = reslut[1];
        if (CurrentPage != 0) {
            // The response is delivered asynchronously to resultGET_ORDER_SUN_LIST below.
            NetOrderControl.GET_ORDER_SUN_LIST(CurrentPage);
        }
    }


    /**
     * Delivered by EventBus on the main thread, so views can be touched directly. The loading
     * dialog is cleared whether or not the call succeeded; the no-data layout shows on an empty list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultGET_ORDER_SUN_LIST(OrderSunList.Response result) {
        DialogUtils.get().closeLoadDialog();
        if (result.result != null) {
            // Passes the server's total and current page with the old rows and the new page. The
            // returned list replaces Datas.
            Datas = DataRefreshUtils.HanderSuccess(result.result.pageInfo.totalPage, result.result.pageInfo.currentPage, Datas, result.result.shareOrders);
            // The adapter copies the rows into its own list, so later changes to Datas do not
            // reach the screen until this is called again.
            icQueryShopListAdapter.setDataList(Datas);
        } else {
            DataRefreshUtils.HanderFail();
        }
        // Runs after both success and failure, so a failed first load, which leaves Datas empty,
        // still shows the no-data layout.
        message_im_no_data.setVisibility(Datas.size() == 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * Renders each shared order as a row with five text fields and three thumbnail slots. It keeps
     * its own copy of the rows and forwards thumbnail taps to the listener with the row position.
     */
    public class IcQueryShopListAdapter extends BaseAdapter {
        /**
         * Starts empty and is only cleared and refilled, never set to null.
         */
        private List<OrderSunList.ShareOrdersBean> tempListView = new ArrayList<>();
        private boolean isCanSelect = false;//是否是选择模式
        private Context context;
        private LayoutInflater infalInflater;
        OnIcQueryClickListener onIcQueryClickListener;

        public IcQueryShopListAdapter(Context context, boolean isCanSelect) {
            this.context = context;
            this.isCanSelect = isCanSelect;
            this.infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public void setDataList(List<OrderSunList.ShareOrdersBean> roleList) {
            // A null list is ignored and the current rows stay on screen.
            if (roleList != null) {
                this.tempListView.clear();
                this.tempListView.addAll(roleList);
                this.notifyDataSetChanged();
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
            // The row position doubles as its id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            OrderSunList.ShareOrdersBean childData = tempListView.get(position);
            ViewHolder childHolder = null;
            // A new row view is inflated once and its child views are cached in a ViewHolder tag.
            // Recycled views reuse that holder.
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
                childHolder.order_sun_comment_company = (TextView) convertView.findViewById(R.id.order_sun_comment_company);
                convertView.setTag(childHolder);
            } else
                childHolder = (ViewHolder) convertView.getTag();
            childHolder.order_sun_name.setText(childData.userName);
            childHolder.order_sun_time.setText("" + childData.shareTime);
            childHolder.order_sun_desc.setText("" + childData.phoneDesc);
            childHolder.order_sun_location.setText("" + childData.location);
            childHolder.order_sun_comment.setText("" + childData.comment);//用户评语
            // Hides the reply line for both an empty and a null reply. The equals call comes first
            // and still works on null, because "".equals(null) is false.
            if ("".equals(childData.reply) || childData.reply == null) {
                childHolder.order_sun_comment_company.setVisibility(View.GONE);
            } else {
                childHolder.order_sun_comment_company.setText("官方回复：" + childData.reply);
                childHolder.order_sun_comment_company.setVisibility(View.VISIBLE);
            }
            // Every slot is reset to the blank image with no click handler. Without this, a
            // recycled row with fewer pictures would keep the images and handlers of the row it
            // last showed.
            childHolder.order_sun_image_one.setImageResource(R.mipmap.common_white_bg);
            childHolder.order_sun_image_one.setOnClickListener(null);
            childHolder.order_sun_image_two.setImageResource(R.mipmap.common_white_bg);
            childHolder.order_sun_image_two.setOnClickListener(null);
            childHolder.order_sun_image_three.setImageResource(R.mipmap.common_white_bg);
            childHolder.order_sun_image_three.setOnClickListener(null);
            // Only pictures 0 to 2 fill a slot; any further pictures are skipped. A slot gets a
            // handler only when a picture exists for it.
            for (int i = 0; i < childData.sharePictures.size(); i++) {
                if (i == 0) {
                    GlideUtils.getInstance().loadIcon(getActivity(), childData.sharePictures.get(i).minPic, R.mipmap.common_white_bg, childHolder.order_sun_image_one);
                    childHolder.order_sun_image_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener is read at tap time, so one set after the row was drawn
                            // is still used. The row position is captured from getView.
                            if (onIcQueryClickListener != null)
                                onIcQueryClickListener.addInquery(position);
                        }
                    });
                }
                if (i == 1) {
                    GlideUtils.getInstance().loadIcon(getActivity(), childData.sharePictures.get(i).minPic, R.mipmap.common_white_bg, childHolder.order_sun_image_two);
                    childHolder.order_sun_image_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onIcQueryClickListener != null)
                                onIcQueryClickListener.inStanceInquery(position);
                        }
                    });
                }
                if (i == 2) {
                    GlideUtils.getInstance().loadIcon(getActivity(), childData.sharePictures.get(i).minPic, R.mipmap.common_white_bg, childHolder.order_sun_image_three);
                    childHolder.order_sun_image_three.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onIcQueryClickListener != null)
                                onIcQueryClickListener.itemClick(position);
                        }
                    });
                }
            }
            return convertView;
        }

        class ViewHolder {
            TextView order_sun_name;//昵称
            TextView order_sun_time;//发布时间
            TextView order_sun_desc;//手机描述
            TextView order_sun_location;//位置
            TextView order_sun_comment;//评论
            ImageView order_sun_image_one;
            ImageView order_sun_image_two;
            ImageView order_sun_image_three;
            TextView order_sun_comment_company;//官方回复
        }
    }

    /**
     * Each method matches one thumbnail slot in a row. Each receives the row position, not the
     * picture index.
     */
    public interface OnIcQueryClickListener {
        void inStanceInquery(int position);

        void addInquery(int position);

        void itemClick(int position);
    }

    /**
     * Connects the pull layout's refresh and load-more gestures to loadData.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // When the flag is false, the refresh ends at once with refreshFinish(0) and nothing
            // is loaded.
            if (DataRefreshUtils.isUpRefresh) {
                // The layout is handed to DataRefreshUtils before the load starts.
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                // Passes false so no progress is shown and the no-data layout is not hidden.
                loadData(-112, false);
            } else
                pullToRefreshLayout.refreshFinish(0);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // When the flag is false, load-more ends at once and nothing is requested.
            if (DataRefreshUtils.isMoreLoad) {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                loadData(-113, false);
            } else
                pullToRefreshLayout.loadmoreFinish(0);
        }
    }

    /***
     * 查看图片
     *
     * @param activity
     * @param images          图片的地址 ArrayList
     * @param defaultImages   默认图片 ArrayList
     * @param currentPosition 当前位置
     */
    public static void GoImageActivity(Context activity, List<String> images, List<String> defaultImages, int currentPosition) {
        Intent intent = new Intent(activity, ImagesActivity.class);
        Bundle bundle = new Bundle();
        // The start index is always sent. The callbacks pass 0, 1 or 2 even when the row has fewer
        // pictures than that index.
        bundle.putInt("VALUE_POSITION", currentPosition);
        if (images != null) {
            bundle.putStringArrayList("VALUE_IMGS", (ArrayList<String>) images);
        }
        if (defaultImages != null) {
            bundle.putStringArrayList("VALUE_DEFAULT_IMGS", (ArrayList<String>) defaultImages);
        }
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


}
