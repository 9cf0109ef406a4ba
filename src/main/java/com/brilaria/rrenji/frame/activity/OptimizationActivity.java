/*
 * Shows a list of recommended goods that the caller passes in, using a pull-to-refresh list inside
 * a drawer layout. navToMainActivity puts the list into the Intent under "key", and getIntentData
 * reads it back into Datas. initUI then builds the inner adapter and hands it a copy of Datas. For
 * each row, the adapter's getView fills in the image, the texts, a saving amount and a status
 * badge. Pulling the list never reloads data: MyListener only closes the refresh or load-more
 * indicator after a fixed delay.
 */
package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.quadatra.widget.gridview.MeasureGridView;
import com.brilaria.rrenji.R;
import com.brilaria.rrenji.frame.fragment.MainHomeOne;
import com.brilaria.rrenji.module.internet.data.DataRecommendList;
import com.brilaria.rrenji.toolsbox.systemutils.GlideUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout;
import jp.sinya.refreshlibrary.pullableview.PullableListView;

public class OptimizationActivity extends BaseActivity {

    /**
     * Holds the goods list taken from the launching Intent. It becomes null when the Intent has no
     * "key" extra.
     */
    private List<DataRecommendList.AllBean> Datas = new ArrayList<>();
    @Bind(R.id.ic_query_list_shop_List)
    PullableListView ic_query_list_shop_List;
    IcQueryShopListAdapter icQueryShopListAdapter;
    @Bind(R.id.refresh_listview_layout)
    PullToRefreshLayout refreshLayout;
    @Bind(R.id.oa_crm_custom_drawerlayout)
    DrawerLayout oa_crm_custom_drawerlayout;
    @Bind(R.id.oa_crm_custom_select)
    RelativeLayout    oa_crm_custom_select;
    @Bind(R.id.oa_crm_custom_nearby)
    RelativeLayout oa_crm_custom_nearby;

    @Bind(R.id.search_bottom)
    LinearLayout search_bottom;


    @Bind(R.id.left_model)
    MeasureGridView left_model;
    @Bind(R.id.left_chengse)
    MeasureGridView left_chengse;
    @Bind(R.id.left_color)
    MeasureGridView left_color;
    @Bind(R.id.left_version)
    MeasureGridView left_version;
    @Bind(R.id.left_menonry)
    MeasureGridView left_menonry;
    @Bind(R.id.left_net)
    MeasureGridView left_net;
    @Bind(R.id.oa_crm_custom_left_reset)
    TextView        oa_crm_custom_left_reset;
    @Bind(R.id.oa_crm_custom_left_click_wancheng)
    TextView oa_crm_custom_left_click_wancheng;
    /**
     * Starts this activity carrying the given list. The list is cast to Serializable, so the
     * caller must pass a Serializable list such as an ArrayList. The extra key has to stay in step
     * with getIntentData.
     */
    public static void navToMainActivity(Context context, List<DataRecommendList.AllBean> allBean1 ) {
        Intent intent = new Intent(context, OptimizationActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("key", (Serializable) allBean1);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }
    int brandId;

    @Override
    protected void getIntentData() {
        // initView reads Datas, so this needs to run before initUI. If the extra is missing, Datas
        // becomes null, setDataList ignores it, and the list shows no rows.
        Datas = (ArrayList) getIntent().getSerializableExtra("key");

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.goods_type_or_discount_list;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {

        initView();

    }

    /**
     * This relies on the ButterKnife fields already being bound, since every view used here comes
     * from them.
     */
    private void initView() {
        search_bottom.setVisibility(View.GONE);
        ic_query_list_shop_List.setVisibility(View.VISIBLE);
        // The flag is stored in the adapter's isCanSelect, and the Activity is passed as its
        // context.
        icQueryShopListAdapter = new IcQueryShopListAdapter(getActivity(), false);
        ic_query_list_shop_List.setAdapter(icQueryShopListAdapter);
        refreshLayout.setOnRefreshListener(new MyListener());
        // 设置支持上拉和下拉
        ic_query_list_shop_List.setIsCanLoad(true);
        ic_query_list_shop_List.setIsCanRefresh(true);
        // The adapter copies the elements into its own list. Changes made to Datas after this call
        // are not shown unless setDataList is called again.
        icQueryShopListAdapter.setDataList(Datas);


    }

    /**
     * Declares three callbacks, each of which receives the list position of the row concerned.
     */
    public interface OnIcQueryClickListener {
        public void itemClick(int position);

        public void inStanceInquery(int position);

        public void addInquery(int position);

    }

    /**
     * Each row is built from one DataRecommendList.AllBean kept in tempListView. Row views are
     * recycled through a ViewHolder, so every per-row setting is written again on each bind.
     */
    public class IcQueryShopListAdapter extends BaseAdapter {

        private boolean isCanSelect = false;

        private Context context;
        private LayoutInflater infalInflater;
        private List<DataRecommendList.AllBean> tempListView = new ArrayList<>();

        /**
         * The adapter holds a listener of MainHomeOne's callback type. Row clicks go nowhere while
         * this is null.
         */
        MainHomeOne.OnIcQueryClickListener onIcQueryClickListener;

        public IcQueryShopListAdapter(Context context, boolean isCanSelect) {
            this.context = context;
            this.isCanSelect = isCanSelect;
            infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * A null argument is ignored and the rows already shown stay. Otherwise the contents are
         * replaced and the list is told to redraw.
         */
        public void setDataList(List<DataRecommendList.AllBean> roleList) {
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
        public long getItemId(final int position) {
            // The item id is just the position, so ids do not stay stable when the data changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder childHolder;
            // The position must be in range for tempListView, because get throws otherwise.
            final DataRecommendList.AllBean childData = tempListView.get(position);


            if (convertView == null) {
                childHolder = new ViewHolder();
                // The row is inflated without a parent, so the layout parameters from the root
                // element of the row layout are not applied against the list.
                convertView = infalInflater.inflate(R.layout.goods_type_or_discount_list_item, null);
                childHolder.sdfsdfsdfsdf = convertView.findViewById(R.id.sdfsdfsdfsdf);
                childHolder.new_status = (ImageView) convertView.findViewById(R.id.new_status);
                // Stores the drawable that new_status had when it was inflated. Rows that are
                // bound later can then restore it after an earlier bind swapped in another image.
                childHolder.new_status_default = childHolder.new_status.getDrawable();
                childHolder.goods_type_image = (ImageView) convertView.findViewById(R.id.goods_type_image);
                childHolder.goods_type_size = (TextView) convertView.findViewById(R.id.goods_type_size);
                childHolder.goods_type_color = (TextView) convertView.findViewById(R.id.goods_type_color);
                childHolder.goods_type_desc = (TextView) convertView.findViewById(R.id.goods_type_desc);
                childHolder.goods_type_desc1 = (TextView) convertView.findViewById(R.id.goods_type_desc1);
                childHolder.goods_type_desc2 = (TextView) convertView.findViewById(R.id.goods_type_desc2);
                childHolder.goods_type_desc3 = (TextView) convertView.findViewById(R.id.goods_type_desc3);
                childHolder.goods_type_desc4 = (TextView) convertView.findViewById(R.id.goods_type_desc4);
                childHolder.goods_type_desc5 = (TextView) convertView.findViewById(R.id.goods_type_desc5);
                childHolder.goods_type_desc6 = (TextView) convertView.findViewById(R.id.goods_type_desc6);
                childHolder.price_jieyue_jine = (TextView) convertView.findViewById(R.id.price_jieyue_jine);
                convertView.setTag(childHolder);
            } else {
                childHolder = (ViewHolder) convertView.getTag();
            }
            // 每次绑定时重设监听，保证复用的条目回调当前位置
            childHolder.sdfsdfsdfsdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onIcQueryClickListener != null) {
                        onIcQueryClickListener.itemClick(position);
                    }

                }
            });
            // GlideUtils loads the discover image into goods_type_image and uses
            // R.mipmap.main_recommed_today as its fallback resource.
            GlideUtils.getInstance().loadIcon(getActivity(), childData.getDiscoverImg(),
                    R.mipmap.main_recommed_today, childHolder.goods_type_image);
            childHolder.goods_type_size.setText(childData.getMemory());
            childHolder.goods_type_color.setText(childData.getColor());
            childHolder.goods_type_desc.setText(childData.getGoodsName());
            childHolder.goods_type_desc1.setText(childData.getGoodsModel());
            // desc2 to desc4 are hidden on every bind, so this row layout shows none of them.
            childHolder.goods_type_desc2.setVisibility(View.GONE);
            childHolder.goods_type_desc3.setVisibility(View.GONE);
            childHolder.goods_type_desc4.setVisibility(View.GONE);
            childHolder.goods_type_desc5.setText("￥" + childData.getGoodsPrice());
            // The original price gets a strike-through line, and the current price in desc5 is
            // shown plainly.
            childHolder.goods_type_desc6.setText("￥" + childData.getOriginalPrice());
            childHolder.goods_type_desc6.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The saving is the original price minus the current price, both converted with
            // Integer.valueOf. For example, 5999 and 5299 give 700, which is shown without the
            // currency sign.
            int jieyeu = Integer.valueOf(childData.getOriginalPrice()) - Integer.valueOf(childData.getGoodsPrice());
            childHolder.price_jieyue_jine.setText(String.valueOf(jieyeu));
            // Made visible first because a recycled row may have been hidden by newLog 0. For 1 or
            // any unlisted value, the view shows the image it was inflated with.
            childHolder.new_status.setVisibility(View.VISIBLE);
            // A recycled row may still show a badge set for another item, so the drawable is reset
            // to the inflated default before the checks below.
            childHolder.new_status.setImageDrawable(childHolder.new_status_default);
            if (childData.getNewLog() == 0) {
                childHolder.new_status.setVisibility(View.GONE);
            } else if (childData.getNewLog() == 2) {
                childHolder.new_status.setImageResource(R.drawable.icon_tejia_phone);
            } else if (childData.getNewLog() == 3) {
                childHolder.new_status.setImageResource(R.drawable.hot_icon);
            } else if (childData.getNewLog() == 4) {
                childHolder.new_status.setImageResource(R.drawable.ban_jia_icon);
            } else if (childData.getNewLog() == 5) {
                childHolder.new_status.setImageResource(R.drawable.liuzhe_icon);
            }
            return convertView;
        }

        /**
         * Caches the looked-up child views of one row so that recycled rows skip findViewById.
         */
        class ViewHolder {
            TextView goods_type_desc2;
            TextView goods_type_desc3;
            TextView goods_type_desc4;
            TextView goods_type_desc5;
            TextView goods_type_desc6;
            ImageView new_status;
            /**
             * Not a view but the image new_status started with, used to undo a badge swap.
             */
            Drawable new_status_default;
            ImageView goods_type_image;
            TextView goods_type_size;
            TextView goods_type_color;
            TextView goods_type_desc;
            TextView goods_type_desc1;
            View sdfsdfsdfsdf;
            TextView price_jieyue_jine;

        }
    }


    //刷新，加载
    class MyListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // 千万别忘了告诉控件刷新完毕了哦！
                    pullToRefreshLayout.refreshFinish(0);
                }
            }.sendEmptyMessageDelayed(0, 500);
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // 加载操作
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
