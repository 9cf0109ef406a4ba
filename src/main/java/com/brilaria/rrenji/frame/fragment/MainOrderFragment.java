/*
 * Shows a pull-to-refresh list of shared orders (晒单). Each row holds the user's name, an avatar,
 * the share time, a phone description, the location, a comment, an optional reply and up to three
 * pictures. initUI registers the fragment on the EventBus and wires the adapter and the refresh
 * listener. loadData asks DataRefreshUtils which page to fetch and calls NetOrderControl, and the
 * response arrives on the main thread in resultGET_ORDER_SUN_LIST. That handler merges the page
 * into Datas and gives the adapter a copy. A tap on a picture calls back into the fragment, which
 * opens ImagesActivity at the tapped index.
 */
package com.brilaria.rrenji.frame.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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
import com.brilaria.rrenji.frame.widget.DataRefreshUtils;
import com.brilaria.rrenji.module.internet.order.OrderSunList;
import com.brilaria.rrenji.toolsbox.baseutils.DateFormatUtils;
import com.brilaria.rrenji.toolsbox.systemutils.GlideUtils;
import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;
import com.brilaria.rrenji.toolsbox.viewutils.StatusBarUtils;
import com.brilaria.rrenji.zother.gallery.ImagesActivity;

import java.util.ArrayList;
import java.util.List;

import jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout;
import jp.sinya.refreshlibrary.pullableview.PullableListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 晒单
 */
public class MainOrderFragment extends BaseLazyLoadFragment {
    /**
     * Assigned by the view binder from the view with this id; initView and loadData use these
     * fields, so binding must happen before them.
     */
    @Bind(R.id.ic_query_list_shop_List)
    PullableListView ic_query_list_shop_List;//晒单列表
    @Bind(R.id.refresh_listview_layout)
    PullToRefreshLayout refreshLayout; // 下拉刷新

    @Bind(R.id.message_im_no_data)
    LinearLayout message_im_no_data;//没有数据提示框

    /**
     * Created in initView; resultGET_ORDER_SUN_LIST calls setDataList on it, so a response must
     * not arrive before initView has run.
     */
    IcQueryShopListAdapter icQueryShopListAdapter; //自定义适配器

    /**
     * All rows loaded so far across pages; replaced by the list HanderSuccess returns. The picture
     * callbacks index it with adapter positions, so it must stay in step with the adapter's copy.
     */
    private List<OrderSunList.ShareOrdersBean> Datas = new ArrayList<>();

    @Override
    protected Fragment getFragment() {
        return this;
    }

    @Override
    protected int getLayout() {
        // Layout the base class inflates; it must contain the three bound ids.
        return R.layout.main_fragment_order;
    }
    @Override
    protected void initUI(Bundle savedInstanceState,View view) {
        StatusBarUtils.setWindowStatusBarColor(getActivity(), R.color.white);
        // Lets resultGET_ORDER_SUN_LIST receive responses; reset undoes this registration.
        EventBus.getDefault().register(this);

        initView();
        initListViewHeadView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
      }
    /**
     * 接收其他页面返回值
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results returned with RESULT_OK are dispatched by request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
            }
        }
    }
    @Override
    protected void reset() {
        super.reset();
        // Pairs with the registration in initUI, so responses stop reaching the fragment after
        // reset.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Creates the adapter with selection off, attaches it and routes its three picture taps to the
     * gallery; then enables both pull-down refresh and load-more on the list.
     */
    private void initView() {
        ic_query_list_shop_List.setVisibility(View.VISIBLE);
        icQueryShopListAdapter = new IcQueryShopListAdapter(getActivity(), false);
        ic_query_list_shop_List.setAdapter(icQueryShopListAdapter);
        icQueryShopListAdapter.setOnIcQueryClickListener(new OnIcQueryClickListener() {
            @Override
            public void inStanceInquery(int position) {//第二张图片
                // Empty largePic entries, including the padding getView adds, are dropped, so
                // indexes shift: pictures [a, "", c] give [a, c] and index 1 is c.
                List<String> urlList = new ArrayList<>();//存放图片的arrayList
                for (int i = 0; i < Datas.get(position).sharePictures.size(); i++) {
                    if (!Datas.get(position).sharePictures.get(i).largePic.equals("")) {
                        urlList.add(Datas.get(position).sharePictures.get(i).largePic);
                    }
                }
                // With fewer than two URLs left, get(1) throws and the empty catch makes the tap
                // do nothing.
                try {
                    if (!urlList.get(1).equals("")) {
                        GoImageActivity(getActivity(), urlList, null, 1);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void addInquery(int position) {//第一张图片
                List<String> urlList = new ArrayList<>();//存放图片的arrayList
                for (int i = 0; i < Datas.get(position).sharePictures.size(); i++) {
                    if (!Datas.get(position).sharePictures.get(i).largePic.equals("")) {
                        urlList.add(Datas.get(position).sharePictures.get(i).largePic);
                    }
                }
                // An empty URL list makes get(0) throw, and the catch turns the tap into a no-op.
                try {
                    if (!urlList.get(0).equals("")) {
                        GoImageActivity(getActivity(), urlList, null, 0);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void itemClick(int position) {//第三张图片
                List<String> urlList = new ArrayList<>();//存放图片的arrayList
                for (int i = 0; i < Datas.get(position).sharePictures.size(); i++) {
                    if (!Datas.get(position).sharePictures.get(i).largePic.equals("")) {
                        urlList.add(Datas.get(position).sharePictures.get(i).largePic);
                    }
                }
                // A row with fewer than three non-empty URLs throws here, and the catch ignores
                // the tap.
                try {
                    if (!urlList.get(2).equals("")) {
                        GoImageActivity(getActivity(), urlList, null, 2);
                    }
                } catch (Exception e) {
                }

            }
        });

        // MyListener chooses between refresh and load-more and calls loadData with its own code.
        refreshLayout.setOnRefreshListener(new MyListener());
        ic_query_list_shop_List.setIsCanLoad(true);
        ic_query_list_shop_List.setIsCanRefresh(true);
    }

    private void initListViewHeadView(View view) {

    }

    @Override
    protected void loadData() {
        // The first load passes the code -111 and shows progress; MyListener passes -112 and -113
        // without it.
        loadData(-111, true);
    }

    protected void loadData(int fag, boolean isPragrass) {
        // The first load hides the no-data box up front. The response handler shows it again when
        // the list stays empty.
        if (isPragrass) {
            message_im_no_data.setVisibility(View.GONE);
        }
        // getDataFormServer turns the code and flag into an array whose first entry is the page to
        // request.
        int[] reslut = DataRefreshUtils.getDataFormServer(getActivity(), fag, 1, isPragrass);
        int CurrentPage = reslut[0];
        int temp = reslut[1];

        // A page of 0 sends no request, so no response and no change to the no-data box follow.
        if (CurrentPage != 0) {
            NetOrderControl.GET_ORDER_SUN_LIST(CurrentPage);
        }
    }

    /**
     * Called on the main thread for each OrderSunList.Response posted on the EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //晒单列表
    public void resultGET_ORDER_SUN_LIST(OrderSunList.Response result) {
        // The dialog is closed on success and on failure alike.
        DialogUtils.get().closeLoadDialog();
        // A null result counts as failure and leaves Datas unchanged.
        if (result.result != null) {
            // HanderSuccess gets the server's total and current page with the rows held so far and
            // returns the list to keep; the adapter is refreshed from it.
            Datas = DataRefreshUtils.HanderSuccess(result.result.pageInfo.totalPage,
                    result.result.pageInfo.currentPage, Datas, result.result.shareOrders);
            icQueryShopListAdapter.setDataList(Datas);
        } else {
            DataRefreshUtils.HanderFail();
        }
        // Runs after both branches, so a failed load with no earlier rows also shows the no-data
        // box.
        message_im_no_data.setVisibility(Datas.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 晒单列表适配类
     */
    public class IcQueryShopListAdapter extends BaseAdapter {
        /**
         * Only used in the constructor to obtain the inflater.
         */
        private Context context;
        private LayoutInflater infalInflater;
        /**
         * The adapter's own copy of the rows; getView and getCount read only this list.
         */
        private List<OrderSunList.ShareOrdersBean> tempListView = new ArrayList<>();
        private boolean isCanSelect = false;//是否可选择

        /**
         * May be null; each picture click checks it before calling.
         */
        OnIcQueryClickListener onIcQueryClickListener;

        public IcQueryShopListAdapter(Context context, boolean isCanSelect) {
            super();
            this.context = context;
            this.isCanSelect = isCanSelect;
            infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * A null list keeps the current rows; otherwise the contents are replaced wholesale and
         * the list is redrawn.
         */
        public void setDataList(List<OrderSunList.ShareOrdersBean> roleList) {
            if (roleList != null) {
                tempListView.clear();
                tempListView.addAll(roleList);
                this.notifyDataSetChanged();
            }
        }

        //图片点击回调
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
            // The row index doubles as its id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Row data comes from the adapter's copy, which holds the same bean objects as Datas,
            // so changes made below are seen by the fragment too.
            final OrderSunList.ShareOrdersBean childData = tempListView.get(position);
            ViewHolder childHolder;
            // New rows inflate the item layout once and keep their child views in a ViewHolder
            // stored as the tag. Recycled rows reuse it, so every view must be set on each call,
            // which is why the reply view is also hidden explicitly.
            if (convertView == null) {
                childHolder = new ViewHolder();
                // Inflated without a parent, so the item's root layout parameters are not applied
                // from the list.
                convertView = infalInflater.inflate(R.layout.main_fragment_order_list_item, null);
                childHolder.order_sun_name = (TextView) convertView.findViewById(R.id.order_sun_name);//用户名称
                childHolder.head_image = (ImageView) convertView.findViewById(R.id.head_image);// 用户头像
                childHolder.re_photo_layout = (LinearLayout) convertView.findViewById(R.id.re_photo_layout);//图片的布局
                childHolder.order_sun_time = (TextView) convertView.findViewById(R.id.order_sun_time);//晒单时间
                childHolder.order_sun_desc = (TextView) convertView.findViewById(R.id.order_sun_desc);//手机型号
                childHolder.order_sun_location = (TextView) convertView.findViewById(R.id.order_sun_location);//定位城市
                childHolder.order_sun_comment = (TextView) convertView.findViewById(R.id.order_sun_comment);//评语
                childHolder.order_sun_image_one = (ImageView) convertView.findViewById(R.id.order_sun_image_one);//第一张图片
                childHolder.order_sun_image_two = (ImageView) convertView.findViewById(R.id.order_sun_image_two);//第二张图片
                childHolder.order_sun_image_three = (ImageView) convertView.findViewById(R.id.order_sun_image_three);//第三张图片
                childHolder.order_sun_comment_company = (TextView) convertView.findViewById(R.id.order_sun_comment_company);//公司回复

                convertView.setTag(childHolder);
            } else {
                childHolder = (ViewHolder) convertView.getTag();
            }

            // The last character of userName picks one of ten default avatars, e.g. "abc7" uses
            // user_default_icon_7. Names that are empty or don't end in a digit get the plain default avatar.
            if (!TextUtils.isEmpty(childData.userName)) {
                if (childData.userName.endsWith("0")) {
                    GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_0, R.mipmap.user_default_icon,
                            childHolder.head_image);
                } else if (childData.userName.endsWith("1")) {
                    GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_1, R.mipmap.user_default_icon,
                            childHolder.head_image);
                } else if (childData.userName.endsWith("2")) {
                    GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_2, R.mipmap.user_default_icon,
                            childHolder.head_image);
                } else if (childData.userName.endsWith("3")) {
                    GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_3, R.mipmap.user_default_icon,
                            childHolder.head_image);
                } else if (childData.userName.endsWith("4")) {
                    GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_4, R.mipmap.user_default_icon,
                            childHolder.head_image);
                } else if (childData.userName.endsWith("5")) {
                    GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_5, R.mipmap.user_default_icon,
                            childHolder.head_image);
                } else if (childData.userName.endsWith("6")) {
                    GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_6, R.mipmap.user_default_icon,
                            childHolder.head_image);
                } else if (childData.userName.endsWith("7")) {
                    GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_7, R.mipmap.user_default_icon,
                            childHolder.head_image);
                } else if (childData.userName.endsWith("8")) {
                    GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_8, R.mipmap.user_default_icon,
                            childHolder.head_image);
                } else if (childData.userName.endsWith("9")) {
                    GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_9, R.mipmap.user_default_icon,
                            childHolder.head_image);
                } else {
                    GlideUtils.getInstance().loadIcon1(getActivity(), R.mipmap.user_default_icon, R.mipmap.user_default_icon,
                            childHolder.head_image);
                }
            } else {
                GlideUtils.getInstance().loadIcon1(getActivity(), R.mipmap.user_default_icon, R.mipmap.user_default_icon,
                        childHolder.head_image);
            }



            // Set even when userName is empty or null; setText accepts null and shows nothing.
            childHolder.order_sun_name.setText(childData.userName);//用户名称

            // Converts the UTC share time into the year-month-day hour:minute pattern.
            String shareTime = DateFormatUtils.UTCtimeTranslate(childData.shareTime, "yyyy-MM-dd HH:mm");
            // Concatenating with "" shows a null value as the text "null" instead of passing null
            // to setText.
            childHolder.order_sun_time.setText("" + shareTime);

            childHolder.order_sun_desc.setText("" + childData.phoneDesc);

            childHolder.order_sun_location.setText("" + childData.location);//定位城市
            childHolder.order_sun_comment.setText("" + childData.comment);//评语

            // The reply line shows only for a non-null, non-empty reply, prefixed with 官方回复.
            if (!"".equals(childData.reply) && childData.reply != null) {
                childHolder.order_sun_comment_company.setText("官方回复：" + childData.reply);
                childHolder.order_sun_comment_company.setVisibility(View.VISIBLE);
            } else {
                childHolder.order_sun_comment_company.setVisibility(View.GONE);
            }

            // 不足三张时补空图片
            if (childData.sharePictures.size() == 1) {
                // Padding is written into the row's own list, so later redraws see three entries
                // and add nothing more; one picture [p] becomes [p, "", ""].
                childData.sharePictures.add(new OrderSunList.SharePicturesBean("", ""));
                childData.sharePictures.add(new OrderSunList.SharePicturesBean("", ""));
            }
            // Reached with size 2 only for rows that arrived with two pictures, since a
            // one-picture row is already 3 here.
            if (childData.sharePictures.size() == 2) {
                childData.sharePictures.add(new OrderSunList.SharePicturesBean("", ""));
            }


            // Only a row with no pictures hides the picture area; after padding any other row has
            // at least three entries.
            if (childData.sharePictures.size() == 0) {
                childHolder.re_photo_layout.setVisibility(View.GONE);
            } else {
                childHolder.re_photo_layout.setVisibility(View.VISIBLE);
            }

            // Only indexes 0 to 2 are used, so pictures beyond the third are never shown; padded
            // empty URLs are loaded together with common_white_bg.
            for (int i = 0; i < childData.sharePictures.size(); i++) {
                if (i == 0) {//第一张图片
                    GlideUtils.getInstance().loadIcon(getActivity(), childData.sharePictures.get(i).largePic, R.mipmap.common_white_bg,
                            childHolder.order_sun_image_one);

                    // Listeners are set on each bind so a recycled row reports its current
                    // position, which the fragment uses to index Datas.
                    childHolder.order_sun_image_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onIcQueryClickListener != null) {
                                onIcQueryClickListener.addInquery(position);
                            }
                        }
                    });
                }
                if (i == 1) {//第二张图片
                    GlideUtils.getInstance().loadIcon(getActivity(), childData.sharePictures.get(i).largePic, R.mipmap.common_white_bg,
                            childHolder.order_sun_image_two);
                    // Second slot reports through inStanceInquery, even when its picture is only
                    // padding.
                    childHolder.order_sun_image_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onIcQueryClickListener != null) {
                                onIcQueryClickListener.inStanceInquery(position);
                            }
                        }
                    });

                }
                if (i == 2) {//第三张图片
                    GlideUtils.getInstance().loadIcon(getActivity(), childData.sharePictures.get(i).largePic, R.mipmap.common_white_bg,
                            childHolder.order_sun_image_three);
                    // Third slot reports through itemClick.
                    childHolder.order_sun_image_three.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onIcQueryClickListener != null) {
                                onIcQueryClickListener.itemClick(position);
                            }
                        }
                    });
                }
            }
            return convertView;
        }

        /**
         * Child views found once per inflated row and kept in the row's tag.
         */
        class ViewHolder {
            TextView order_sun_name;
            ImageView head_image;//用户头像
            LinearLayout re_photo_layout;//图片布局
            TextView order_sun_time;//晒单时间
            TextView order_sun_desc;//手机型号
            TextView order_sun_location;//定位城市
            TextView order_sun_comment;//评语
            ImageView order_sun_image_one;//第一张图片
            ImageView order_sun_image_two;//第二张图片
            ImageView order_sun_image_three;//第三张图片
            TextView order_sun_comment_company;//公司回复

        }
    }


    /**
     * Picture-tap callbacks by slot: addInquery for the first, inStanceInquery for the second,
     * itemClick for the third; each receives the row position.
     */
    public interface OnIcQueryClickListener {
        void inStanceInquery(int position);//第二张图片点击

        void addInquery(int position);//第一张图片点击


        void itemClick(int position);//第三张图片点击
    }


    /**
     * 下拉刷新/加载更多回调函数
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // A pull-down reloads only when DataRefreshUtils.isUpRefresh allows it, after handing
            // the layout to DataRefreshUtils. Otherwise refreshFinish(0) ends the pull at once.
            if (DataRefreshUtils.isUpRefresh) {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                loadData(-112, false);
            } else {
                pullToRefreshLayout.refreshFinish(0);
            }
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Load-more follows the same pattern, gated by isMoreLoad and closed with
            // loadmoreFinish(0) when not allowed.
            if (DataRefreshUtils.isMoreLoad) {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                loadData(-113, false);
            } else {
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }
    }

    /**
     * 查看图片
     */
    public static void GoImageActivity(Context activity, List<String> images, List<String> defaultImages, int position) {
        // Packs the start index under VALUE_POSITION and the URL lists under VALUE_IMGS and
        // VALUE_DEFAULT_IMGS; a null list is left out of the bundle.
        Intent intent = new Intent(activity, ImagesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("VALUE_POSITION", position);

        if (images != null) {
            // The cast needs an ArrayList at runtime; the fragment's callers always build one.
            bundle.putStringArrayList("VALUE_IMGS", (ArrayList<String>) images);
        }
        if (defaultImages != null) {
            bundle.putStringArrayList("VALUE_DEFAULT_IMGS", (ArrayList<String>) defaultImages);
        }
        intent.putExtras(bundle);

        // Starts ImagesActivity from the given context.
        activity.startActivity(intent);
    }
}
