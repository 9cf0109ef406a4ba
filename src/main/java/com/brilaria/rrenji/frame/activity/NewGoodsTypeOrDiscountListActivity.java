/*
 * Shows a paged product list for a category and brand read from the intent, with a right-side
 * drawer of six single-choice attribute grids that filter it. loadData asks DataRefreshUtils which
 * page to fetch and posts a request built from catId, brandId and six selected-id strings. The
 * reply arrives on the main thread in resultPOST_PRODUCT_LIST, which merges pages into Datas and
 * refills the list adapter. A separate attribute request fills the grids in
 * resultGET_ATTRIBUTE_LIST, and until it arrives the grid lists and adapters are null.
 */
package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.quadatra.widget.gridview.MeasureGridView;
import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetDataControl;
import com.brilaria.rrenji.frame.widget.DataRefreshUtils;
import com.brilaria.rrenji.module.internet.data.DataAttribe;
import com.brilaria.rrenji.module.internet.data.DataProductList2;
import com.brilaria.rrenji.toolsbox.systemutils.GlideUtils;
import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;
import com.brilaria.rrenji.zother.gallery.adapter.WorkColorBeanAdapter;
import com.brilaria.rrenji.zother.gallery.adapter.WorkConditionBeanAdapter;
import com.brilaria.rrenji.zother.gallery.adapter.WorkMemoryBeanAdapter;
import com.brilaria.rrenji.zother.gallery.adapter.WorkModelBeanAdapter;
import com.brilaria.rrenji.zother.gallery.adapter.WorkNetworkBeanAdapter;
import com.brilaria.rrenji.zother.gallery.adapter.WorkVersionBeanAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout;
import jp.sinya.refreshlibrary.pullableview.PullableListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewGoodsTypeOrDiscountListActivity extends BaseActivity {

    @Bind(R.id.ic_query_list_shop_List)
    PullableListView ic_query_list_shop_List;
    @Bind(R.id.refresh_listview_layout)
    PullToRefreshLayout refreshLayout;
    @Bind(R.id.oa_crm_custom_drawerlayout)
    DrawerLayout oa_crm_custom_drawerlayout;
    /**
     * 侧滑
     */
    @Bind(R.id.oa_crm_custom_select)
    RelativeLayout oa_crm_custom_select;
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
    TextView oa_crm_custom_left_reset;
    @Bind(R.id.oa_crm_custom_left_click_wancheng)
    TextView oa_crm_custom_left_click_wancheng;

    WorkModelBeanAdapter imgsAdapter;
    WorkConditionBeanAdapter imgsAdapter2;
    WorkColorBeanAdapter imgsAdapter3;
    WorkNetworkBeanAdapter imgsAdapter4;
    WorkMemoryBeanAdapter imgsAdapter5;
    WorkVersionBeanAdapter imgsAdapter6;
    IcQueryShopListAdapter icQueryShopListAdapter;

    /**
     * Rows gathered across pages. It is replaced by whatever DataRefreshUtils.HanderSuccess
     * returns, and the adapter copies it into its own list through setDataList.
     */
    private List<DataProductList2.ProductListBean> Datas = new ArrayList<>();

    ArrayList<DataAttribe.ModelBean> model;
    ArrayList<DataAttribe.ConditionBean> condition;
    ArrayList<DataAttribe.ColorBean> color;
    ArrayList<DataAttribe.NetworkBean> network;
    ArrayList<DataAttribe.MemoryBean> meory;
    ArrayList<DataAttribe.VersionBean> version;
    /**
     * Both are read once in getIntentData and sent with every product and attribute request.
     */
    int catId, brandId;
    /**
     * Each selected-id string is empty when nothing in its grid is checked. The matching
     * setData...Bean method rewrites it, and loadData copies all six into the request.
     */
    String modelID = "";
    String conditionID = "";
    String colorID = "";
    String networkID = "";
    String meoryID = "";
    String versionID = "";

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.goods_type_or_discount_list;
    }


    @Override
    protected void getIntentData() {
        // The brand id comes from the "typeId" extra. Both ids fall back to 1 when their extra is
        // missing.
        brandId = getIntent().getIntExtra("typeId", 1);
        catId = getIntent().getIntExtra("catId", 1);
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        // The list adapter must exist before loadData, because the product reply is handed to
        // icQueryShopListAdapter. The product and attribute requests are then sent back to back
        // without waiting on each other.
        initView();
        initDrawerView();
        loadData(-111, true);
        getGET_ATTRIBUTE_LIST();
    }

    private void initView() {
        ic_query_list_shop_List.setVisibility(View.VISIBLE);
        icQueryShopListAdapter = new IcQueryShopListAdapter(getActivity(), false);
        ic_query_list_shop_List.setAdapter(icQueryShopListAdapter);
        // Only itemBeanClick acts. The adapter calls itemClick and then itemBeanClick when a row's
        // tap area is pressed.
        icQueryShopListAdapter.setOnIcQueryClickListener(new GoodsTypeOrDiscountListActivity.OnIcQueryClickListener() {
            @Override
            public void inStanceInquery(int position) {

            }

            @Override
            public void addInquery(int position) {

            }

            @Override
            public void itemClick(int position) {

            }

            @Override
            public void itemBeanClick(DataProductList2.ProductListBean dataProductList2) {
                // A row tap is ignored while the filter drawer is open. With the drawer closed it
                // opens the goods details screen, passing goodsCode as a string.
                if (!oa_crm_custom_drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
                    GoodsDetailsActivity.navToMainActivity(getActivity(), dataProductList2.goodsCode + "");
                }
            }
        });
        refreshLayout.setOnRefreshListener(new MyListener());
        // Both pull directions are enabled here. Whether a pull actually loads is decided in
        // MyListener by the DataRefreshUtils flags.
        ic_query_list_shop_List.setIsCanLoad(true);
        ic_query_list_shop_List.setIsCanRefresh(true);
    }

    private void initDrawerView() {
        // Locked closed, the drawer cannot be swiped open. openDrawer from the select button still
        // opens it in code, and closeDrawers closes it.
        oa_crm_custom_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        oa_crm_custom_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oa_crm_custom_drawerlayout.openDrawer(Gravity.RIGHT);
            }
        });
        oa_crm_custom_left_click_wancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Grid taps have already updated the six ids, so applying the filter only needs a
                // reload with flag -111, the same call as the first load, and then the drawer is
                // closed.
                loadData(-111, true);
                oa_crm_custom_drawerlayout.closeDrawers();
            }
        });
        oa_crm_custom_left_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Passing -1 unchecks every item and empties each id, then each adapter
                    // redraws from its list before the reload. If the attribute reply has not
                    // arrived, the null list throws inside the first call.
                    setDataModelBean(-1, false, model);
                    setDataNetworkBean(-1, false, network);
                    setDataMemoryBean(-1, false, meory);
                    setDataConditionBean(-1, false, condition);
                    setDataColorBean(-1, false, color);
                    setDataVersionBean(-1, false, version);
                    imgsAdapter.setData(model);
                    imgsAdapter2.setData(condition);
                    imgsAdapter3.setData(color);
                    imgsAdapter4.setData(network);
                    imgsAdapter5.setData(meory);
                    imgsAdapter6.setData(version);
                    loadData(-111, true);
                    oa_crm_custom_drawerlayout.closeDrawers();
                } catch (Exception e) {
                    // attribute lists not loaded yet, request them again
                    getGET_ATTRIBUTE_LIST();
                }
            }
        });
    }

    /**
     * flag goes unchanged to DataRefreshUtils.getDataFormServer, which returns {currentPage,
     * totalPage}. -111 is used for the first load, done and reset, -112 for pull-to-refresh and
     * -113 for load more.
     */
    protected void loadData(int flag, boolean isPragrass) {
        // isPragrass both shows the blocking dialog here and is passed on to getDataFormServer.
        if (isPragrass) {
            DialogUtils.get().showLoadDialog(getActivity(), "查询中...");
        }
        int[] result = DataRefreshUtils.getDataFormServer(getActivity(), flag, 1, isPragrass);
        int currentPage = result[0];
        int totalPage = result[1];
        // A current page of 0 sends no request, so no reply arrives for that call.
        if (currentPage != 0) {
            DataProductList2.Request request = new DataProductList2.Request();
            // Attributes with no selection are sent as empty strings. The page number travels
            // separately as a string.
            request.cat = catId;
            request.version = versionID;
            request.color = colorID;
            request.condition = conditionID;
            request.memory = meoryID;
            request.model = modelID;
            request.network = networkID;
            request.brandId = brandId;
            NetDataControl.POST_PRODUCT_LIST(currentPage + "", request);
        }
    }

    /**
     * 获取产品列表
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultPOST_PRODUCT_LIST(DataProductList2.Response response) {
        // Closed on every reply, including pull loads that showed no dialog.
        DialogUtils.get().closeLoadDialog();
        if (response.result != null) {
            // HanderSuccess gets the total and current page from the reply, the rows held so far
            // and the new page's rows. The list it returns becomes Datas, and the adapter is
            // refilled from it.
            Datas = DataRefreshUtils.HanderSuccess(
                    response.result.pageInfo.totalPage,
                    response.result.pageInfo.currentPage,
                    Datas,
                    response.result.productList
            );
            icQueryShopListAdapter.setDataList(Datas);
        } else {
            // On a null result Datas keeps its rows, so the toast below still appears when nothing
            // had loaded before.
            DataRefreshUtils.HanderFail();
        }
        if (Datas.size() == 0) {
            showShortToast("没有该类型的商品，请重新选择哦！");
        }
    }

    protected void getGET_ATTRIBUTE_LIST() {
        // Both ids are sent as strings. The reply is delivered to resultGET_ATTRIBUTE_LIST.
        NetDataControl.GET_ATTRIBUTE_LIST(catId + "", brandId + "");
    }

    /**
     * 侧滑
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultGET_ATTRIBUTE_LIST(DataAttribe.Response dataAttribe) {
        // The casts require the lists to be ArrayList instances at runtime. All six adapters are
        // built only here, so the reset button throws until this has run once.
        if (dataAttribe.result == null) {
            return;
        }
        model = (ArrayList<DataAttribe.ModelBean>) dataAttribe.result.model;
        // Each of the six blocks below keeps its list, wraps it in a new adapter with the camera
        // icon off, attaches it to its grid and adds a tap handler that toggles one cell.
        imgsAdapter = new WorkModelBeanAdapter(getActivity(), model);
        imgsAdapter.setShowCameraIcon(false);
        left_model.setAdapter(imgsAdapter);
        // A tap on a checked cell unchecks everything and clears modelID. A tap on any other cell
        // makes it the only checked one. Tapping cell 2 twice sets modelID to cell 2's id and then
        // back to empty. setData then redraws the grid from the same list.
        left_model.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (imgsAdapter.getChecked(position)) {
                    setDataModelBean(position, false, model);
                } else {
                    setDataModelBean(position, true, model);
                }
                imgsAdapter.setData(model);
            }
        });
        // The condition grid (left_chengse) uses the same toggle, writing conditionID.
        condition = (ArrayList<DataAttribe.ConditionBean>) dataAttribe.result.condition;
        imgsAdapter2 = new WorkConditionBeanAdapter(getActivity(), condition);
        imgsAdapter2.setShowCameraIcon(false);
        left_chengse.setAdapter(imgsAdapter2);
        left_chengse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (imgsAdapter2.getChecked(position)) {
                    setDataConditionBean(position, false, condition);
                } else {
                    setDataConditionBean(position, true, condition);
                }
                imgsAdapter2.setData(condition);
            }
        });
        // Same toggle for colors, writing colorID.
        color = (ArrayList<DataAttribe.ColorBean>) dataAttribe.result.color;
        imgsAdapter3 = new WorkColorBeanAdapter(getActivity(), color);
        imgsAdapter3.setShowCameraIcon(false);
        left_color.setAdapter(imgsAdapter3);
        left_color.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (imgsAdapter3.getChecked(position)) {
                    setDataColorBean(position, false, color);
                } else {
                    setDataColorBean(position, true, color);
                }
                imgsAdapter3.setData(color);
            }
        });
        // The network list goes into the left_net grid and drives networkID.
        network = (ArrayList<DataAttribe.NetworkBean>) dataAttribe.result.network;
        imgsAdapter4 = new WorkNetworkBeanAdapter(getActivity(), network);
        imgsAdapter4.setShowCameraIcon(false);
        left_net.setAdapter(imgsAdapter4);
        left_net.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (imgsAdapter4.getChecked(position)) {
                    setDataNetworkBean(position, false, network);
                } else {
                    setDataNetworkBean(position, true, network);
                }
                imgsAdapter4.setData(network);
            }
        });
        // The memory list goes into the left_menonry grid and drives meoryID.
        meory = (ArrayList<DataAttribe.MemoryBean>) dataAttribe.result.memory;
        imgsAdapter5 = new WorkMemoryBeanAdapter(getActivity(), meory);
        imgsAdapter5.setShowCameraIcon(false);
        left_menonry.setAdapter(imgsAdapter5);
        left_menonry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (imgsAdapter5.getChecked(position)) {
                    setDataMemoryBean(position, false, meory);
                } else {
                    setDataMemoryBean(position, true, meory);
                }
                imgsAdapter5.setData(meory);
            }
        });

        // Same toggle for versions, writing versionID.
        version = (ArrayList<DataAttribe.VersionBean>) dataAttribe.result.version;
        imgsAdapter6 = new WorkVersionBeanAdapter(getActivity(), version);
        imgsAdapter6.setShowCameraIcon(false);
        left_version.setAdapter(imgsAdapter6);
        left_version.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (imgsAdapter6.getChecked(position)) {
                    setDataVersionBean(position, false, version);
                } else {
                    setDataVersionBean(position, true, version);
                }
                imgsAdapter6.setData(version);
            }
        });
    }

    /**
     * Keeps at most one item checked: every item except positon is unchecked, and the one at
     * positon takes falg. modelID is cleared first and then set to the id at positon when falg is true. With positon
     * -1 nothing matches, so all items end unchecked and the id stays empty. An empty list leaves
     * it empty too. A null list throws, and the reset handler's catch depends on that.
     */
    public void setDataModelBean(int positon, boolean falg, ArrayList<DataAttribe.ModelBean> items) {
        modelID = "";
        for (int i = 0; i < items.size(); i++) {
            if (i == positon) {
                items.get(i).checked = falg;
                if (falg) modelID = items.get(i).id;
            } else {
                items.get(i).checked = false;
            }
        }
    }

    /**
     * Same rule as setDataModelBean, applied to memory items and meoryID. -1 clears all, and a
     * true falg leaves exactly the item at positon checked.
     */
    public void setDataMemoryBean(int positon, boolean falg, ArrayList<DataAttribe.MemoryBean> items) {
        meoryID = "";
        for (int i = 0; i < items.size(); i++) {
            if (i == positon) {
                items.get(i).checked = falg;
                if (falg) meoryID = items.get(i).id;
            } else {
                items.get(i).checked = false;
            }
        }
    }

    /**
     * Same single-choice rule for version items. versionID ends as the chosen id or empty.
     */
    public void setDataVersionBean(int positon, boolean falg, ArrayList<DataAttribe.VersionBean> items) {
        versionID = "";
        for (int i = 0; i < items.size(); i++) {
            if (i == positon) {
                items.get(i).checked = falg;
                if (falg) versionID = items.get(i).id;
            } else {
                items.get(i).checked = false;
            }
        }
    }

    /**
     * Same single-choice rule for condition items, writing conditionID.
     */
    public void setDataConditionBean(int positon, boolean falg, ArrayList<DataAttribe.ConditionBean> items) {
        conditionID = "";
        for (int i = 0; i < items.size(); i++) {
            if (i == positon) {
                items.get(i).checked = falg;
                if (falg) conditionID = items.get(i).id;
            } else {
                items.get(i).checked = false;
            }
        }
    }

    /**
     * Same single-choice rule for color items, writing colorID.
     */
    public void setDataColorBean(int positon, boolean falg, ArrayList<DataAttribe.ColorBean> items) {
        colorID = "";
        for (int i = 0; i < items.size(); i++) {
            if (i == positon) {
                items.get(i).checked = falg;
                if (falg) colorID = items.get(i).id;
            } else {
                items.get(i).checked = false;
            }
        }
    }

    /**
     * Same single-choice rule for network items, writing networkID. A null list throws at
     * items.size().
     */
    public void setDataNetworkBean(int positon, boolean falg, ArrayList<DataAttribe.NetworkBean> items) {
        networkID = "";
        for (int i = 0; i < items.size(); i++) {
            if (i == positon) {
                items.get(i).checked = falg;
                if (falg) networkID = items.get(i).id;
            } else {
                items.get(i).checked = false;
            }
        }
    }

    /**
     * 商品列表适配器
     */
    public class IcQueryShopListAdapter extends BaseAdapter {
        /**
         * 存放展示在页面上的数据
         */
        private List<DataProductList2.ProductListBean> tempListView = new ArrayList<>();

        private Context context;
        private LayoutInflater infalInflater;
        /**
         * 判定是否能够选择
         */
        private boolean isCanSelect = false;
        GoodsTypeOrDiscountListActivity.OnIcQueryClickListener onIcQueryClickListener;

        /**
         * onsele only sets isCanSelect. The inflater is fetched from context, so context must not
         * be null.
         */
        public IcQueryShopListAdapter(Context context, boolean onsele) {
            this.context = context;
            this.isCanSelect = onsele;
            infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * A null list is ignored and the current rows stay. Otherwise the rows are copied into
         * tempListView, so later changes to the passed list show only after another call.
         */
        public void setDataList(List<DataProductList2.ProductListBean> data) {
            if (data != null) {
                tempListView.clear();
                tempListView.addAll(data);
                notifyDataSetChanged();
            }
        }

        public void setOnIcQueryClickListener(GoodsTypeOrDiscountListActivity.OnIcQueryClickListener ic) {
            onIcQueryClickListener = ic;
        }

        @Override
        public int getCount() {
            // tempListView is created with the adapter and never reassigned, so this is its size.
            return (tempListView != null ? tempListView.size() : 0);
        }

        @Override
        public Object getItem(int position) {
            // Positions outside 0..count-1 throw from List.get.
            return (tempListView != null ? tempListView.get(position) : null);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final DataProductList2.ProductListBean childData = tempListView.get(position);
            ViewHolder childHolder = null;
            // Rows are recycled. A new row inflates the item layout once and caches its views in a
            // ViewHolder stored as the tag. A reused row reads that holder back.
            if (convertView == null) {
                childHolder = new ViewHolder();
                convertView = infalInflater.inflate(R.layout.goods_type_or_discount_list_item, null);
                childHolder.sdfsdfsdfsdf = convertView.findViewById(R.id.sdfsdfsdfsdf);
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
                childHolder.new_status = (ImageView) convertView.findViewById(R.id.new_status);
                childHolder.phone_status_icon = (ImageView) convertView.findViewById(R.id.phone_status_icon);
                convertView.setTag(childHolder);
            } else {
                childHolder = (ViewHolder) convertView.getTag();
            }
            // The listener is set again on every call because a recycled row now shows another
            // position and bean. The closure captures this call's values.
            childHolder.sdfsdfsdfsdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onIcQueryClickListener != null) {
                        onIcQueryClickListener.itemClick(position);
                        onIcQueryClickListener.itemBeanClick(childData);
                    }
                }
            });

            // Loads picUrl into the image, with R.mipmap.main_recommed_today passed as the default
            // drawable.
            GlideUtils.getInstance().loadIcon(getActivity(), childData.picUrl, R.mipmap.main_recommed_today, childHolder.goods_type_image);
            // The memory and color labels are hidden when their text is null or empty and shown
            // otherwise, undoing what a recycled row last set.
            if (!TextUtils.isEmpty(childData.getMemory())) {
                childHolder.goods_type_size.setVisibility(View.VISIBLE);
                childHolder.goods_type_size.setText(childData.getMemory());
            } else {
                childHolder.goods_type_size.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(childData.getColor())) {
                childHolder.goods_type_color.setVisibility(View.VISIBLE);
                childHolder.goods_type_color.setText(childData.getColor());
            } else {
                childHolder.goods_type_color.setVisibility(View.GONE);
            }
            childHolder.goods_type_desc.setText(childData.title);
            childHolder.goods_type_desc1.setText(childData.network);
            childHolder.goods_type_desc2.setText(childData.network);
            childHolder.goods_type_desc3.setText(childData.network);
            childHolder.goods_type_desc4.setText(childData.network);
            childHolder.goods_type_desc1.setVisibility(View.GONE);
            childHolder.goods_type_desc2.setVisibility(View.GONE);
            childHolder.goods_type_desc3.setVisibility(View.GONE);
            childHolder.goods_type_desc4.setVisibility(View.GONE);
            childHolder.goods_type_desc5.setText("￥" + childData.getPrice());//现价
            childHolder.goods_type_desc6.setText("￥" + childData.getOriginalPrice());//原价
            childHolder.goods_type_desc6.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            //节约的金额
            int jieyeu = Integer.valueOf(childData.getOriginalPrice()) - Integer.valueOf(childData.getPrice());
            // The saving is the original price minus the current price, both parsed as whole
            // numbers: 1999 and 1799 give 200. A price string that is not an integer makes
            // Integer.valueOf throw.
            childHolder.price_jieyue_jine.setText(String.valueOf(jieyeu));
            //新品，
            childHolder.new_status.setVisibility(View.VISIBLE);
            // Visibility is reset first because the row may be recycled. newLog 2 to 5 each pick a
            // badge image, while 0, 1 and any other value hide it.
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
            } else {
                childHolder.new_status.setVisibility(View.GONE);
            }
            //成色
            childHolder.phone_status_icon.setVisibility(View.VISIBLE);
            // conditionId 1, 2 and 3 map to new_three, new_two and new_one, in that reversed
            // order. 0 hides the icon, and any other value leaves it visible with the image the
            // row last had.
            if (childData.getConditionId() == 0) {
                childHolder.phone_status_icon.setVisibility(View.GONE);
            } else if (childData.getConditionId() == 1) {
                childHolder.phone_status_icon.setImageResource(R.drawable.new_three);
            } else if (childData.getConditionId() == 2) {
                childHolder.phone_status_icon.setImageResource(R.drawable.new_two);
            } else if (childData.getConditionId() == 3) {
                childHolder.phone_status_icon.setImageResource(R.drawable.new_one);
            }
            return convertView;
        }

        /**
         * Caches a row's child views so recycled rows skip findViewById. sdfsdfsdfsdf is the view
         * that takes the row tap.
         */
        class ViewHolder {
            View sdfsdfsdfsdf;
            ImageView goods_type_image;
            ImageView new_status;
            TextView price_jieyue_jine;
            TextView goods_type_size;
            TextView goods_type_color;
            TextView goods_type_desc;
            TextView goods_type_desc1;
            TextView goods_type_desc2;
            TextView goods_type_desc3;
            TextView goods_type_desc4;
            TextView goods_type_desc5;
            TextView goods_type_desc6;
            ImageView phone_status_icon;

        }
    }

    /**
     * Declares four row callbacks. The adapter here is typed against the same-named interface in
     * GoodsTypeOrDiscountListActivity.
     */
    public interface OnIcQueryClickListener {
        void inStanceInquery(int position);

        void addInquery(int position);

        void itemClick(int position);

        void itemBeanClick(DataProductList2.ProductListBean id);
    }

    /**
     * 刷新加载回调接口
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // isUpRefresh is read from DataRefreshUtils. When it is off, the layout is finished at
            // once with 0. Otherwise the layout is handed to DataRefreshUtils and a load runs
            // without the dialog.
            if (DataRefreshUtils.isUpRefresh) {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                loadData(-112, false);
            } else {
                pullToRefreshLayout.refreshFinish(0);
            }
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // Load more is gated on isMoreLoad in the same way and uses flag -113. The layout is
            // stored in DataRefreshUtils before loadData is called.
            if (DataRefreshUtils.isMoreLoad) {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                loadData(-113, false);
            } else {
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }

    }
}
