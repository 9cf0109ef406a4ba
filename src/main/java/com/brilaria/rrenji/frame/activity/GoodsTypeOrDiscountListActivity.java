/*
 * Shows a paged list of goods for one brand, either unfiltered and sorted by price, or filtered by
 * attributes picked in a right-hand drawer. At start-up it reads the brand and category ids from
 * the intent, then sends a product request and an attribute request. Replies arrive as EventBus
 * events on the main thread and go to the @Subscribe method that matches their type. The
 * unfiltered GET reply is turned by rebuild into the bean type the filtered POST returns, so both
 * paths merge their pages into the shared Datas list shown by IcQueryShopListAdapter. mIsAll
 * records which path ran last, and pull-to-refresh and load-more repeat that path with the six
 * selected attribute ids.
 */
package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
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
import com.brilaria.rrenji.module.internet.data.DataProductList;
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

// 全部 或 优惠 商品列表页面
public class GoodsTypeOrDiscountListActivity extends BaseActivity {

    @Bind(R.id.ic_query_list_shop_List)
            PullableListView ic_query_list_shop_List;

    /**
     * Pull layout around the product list; the listener set in initView drives both refresh and
     * load more.
     */
    @Bind(R.id.refresh_listview_layout)
    PullToRefreshLayout refreshLayout;
    /**
     * Both come from intent extras in getIntentData. brandId goes with every product and attribute
     * request; catId goes only with the filtered request and the attribute request.
     */
    int brandId;
    int catId;

    /**
     * Filter drawer that opens from the right. While it is open, tapping a product row does not
     * open the detail page.
     */
    @Bind(R.id.oa_crm_custom_drawerlayout)
    DrawerLayout oa_crm_custom_drawerlayout;
    /**
     * The select button opens the filter drawer; the nearby button cycles the price sort and
     * reloads the list.
     */
    @Bind(R.id.oa_crm_custom_select)
    RelativeLayout oa_crm_custom_select;
    @Bind(R.id.oa_crm_custom_nearby)
    RelativeLayout oa_crm_custom_nearby;

    @Bind(R.id.left_model)
    MeasureGridView left_model;
    @Bind(R.id.left_chengse)
    MeasureGridView left_chengse;

    @Bind(R.id.left_color)    // 颜色
            MeasureGridView left_color;
    @Bind(R.id.left_version)   // 版本
            MeasureGridView left_version;

    @Bind(R.id.left_menonry)
    MeasureGridView left_menonry;
    @Bind(R.id.left_net)
    MeasureGridView left_net;
    /**
     * Drawer buttons: reset clears every attribute choice and reloads the unfiltered list, while
     * the other button applies the choices through the filtered request.
     */
    @Bind(R.id.oa_crm_custom_left_reset)
    TextView oa_crm_custom_left_reset;
    @Bind(R.id.oa_crm_custom_left_click_wancheng)
    TextView oa_crm_custom_left_click_wancheng;

    /**
     * Grid adapters for the six attribute lists. They are created only when the attribute reply
     * arrives, so they are null before then.
     */
    WorkModelBeanAdapter imgsAdapter;
    WorkConditionBeanAdapter imgsAdapter2;
    WorkColorBeanAdapter imgsAdapter3;
    WorkNetworkBeanAdapter imgsAdapter4;
    WorkMemoryBeanAdapter imgsAdapter5;
    WorkVersionBeanAdapter imgsAdapter6;

    /**
     * Adapter for the product rows, created in initView and refilled by both result handlers.
     */
    IcQueryShopListAdapter icQueryShopListAdapter;
    /**
     * Attribute lists taken from the attribute reply and shared with their grid adapters. The
     * setData*Bean methods change each item's checked flag in place, and the lists are null until
     * the reply arrives.
     */
    ArrayList<DataAttribe.ModelBean> model;    // 型号
    ArrayList<DataAttribe.ConditionBean> condition; // 成色
    ArrayList<DataAttribe.ColorBean> color; // 颜色
    ArrayList<DataAttribe.NetworkBean> network;  // 网络
    ArrayList<DataAttribe.MemoryBean> meory; // 内存
    ArrayList<DataAttribe.VersionBean> version; // 版本

    /**
     * Only the unfiltered GET request sends this value.
     */
    String mPriceSort = "0";  // 价格排序: 0 默认, 之后在 1 和 2 之间切换
    private boolean mIsAll = false;  // 是否 为全部

    /**
     * Starts this screen. The extra keys written here must match the ones read in getIntentData,
     * where typeId becomes brandId.
     */
    public static void navToMainActivity(Context context, int typeId, int catID) {
        Intent intent = new Intent(context, GoodsTypeOrDiscountListActivity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("catId", catID);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        // If an extra is absent, the id defaults to 1.
        brandId = getIntent().getIntExtra("typeId", 1);
        catId = getIntent().getIntExtra("catId", 1);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.goods_type_or_discount_list;
    }

    /**
     * Views and the list adapter are set up before any request is sent, so the result handlers
     * find the adapter ready. The product request and the attribute request are both sent here,
     * and each reply is handled by its own event type.
     */
    @Override
    protected void initUI(Bundle savedInstanceState) {
        initView();
        initDrawerView();
        loadData(true);
        getGET_ATTRIBUTE_LIST();
    }

    /**
     * Stores the chosen path in mIsAll, which the pull listener reads later, then starts a fresh
     * load with a loading dialog. This initial load passes flag -111; pull refresh passes -112 and
     * load more passes -113.
     */
    private void loadData(boolean isAll) {
        mIsAll = isAll;
        if (isAll) {
            loadAllData(-111, true);  //此处需要 重新请求数据 ( 即 全部 商品)
        } else {
            loadData(-111, true);  //此处需要 重新请求数据 ( 即 筛选的商品)
        }
    }

    private void initView() {
        ic_query_list_shop_List.setVisibility(View.VISIBLE);
        // The adapter is built with isCanSelect false, and its row taps reach the listener below.
        icQueryShopListAdapter = new IcQueryShopListAdapter(getActivity(), false);
        ic_query_list_shop_List.setAdapter(icQueryShopListAdapter);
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
            public void itemBeanClick(DataProductList2.ProductListBean bean) {
                // A row tap while the filter drawer is open is ignored. Otherwise the row's goods
                // code is passed to the detail page as a string.
                if (!oa_crm_custom_drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
                    GoodsDetailsActivity.navToMainActivity(getActivity(), "" + bean.goodsCode);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new GoodsTypeOrDiscountListActivity.MyListener());
        ic_query_list_shop_List.setIsCanLoad(true);   // 是否 可以 加载更多
        ic_query_list_shop_List.setIsCanRefresh(true); // 是否 可以 刷新
    }

    private void initDrawerView() {
        // Locking the drawer closed stops swipe gestures from opening it, so it opens only through
        // the select button's openDrawer call. closeDrawers shuts it again after apply or reset.
        oa_crm_custom_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        oa_crm_custom_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oa_crm_custom_drawerlayout.openDrawer(Gravity.RIGHT);
            }
        });
        oa_crm_custom_nearby.setOnClickListener(new View.OnClickListener() { // 当前的 排序条件 默认 价格筛选
            @Override
            public void onClick(View view) {
                // Starting from "0", successive taps give "1", "2", "1", "2" and so on, and any
                // value other than "0" or "1" becomes "1". Each tap reloads the unfiltered list,
                // because only that request carries the sort.
                if (mPriceSort.equals("0")) {
                    mPriceSort = "1";
                } else if (mPriceSort.equals("1")) {
                    mPriceSort = "2";
                } else {
                    mPriceSort = "1";
                }
                loadData(true);
            }
        });
        oa_crm_custom_left_click_wancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the filtered request, which reads the six id fields set by the grid
                // clicks.
                loadData(false);
                oa_crm_custom_drawerlayout.closeDrawers();
            }
        });
        oa_crm_custom_left_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Position -1 matches no index, so every item in each list is unchecked and
                    // its id field is cleared; the adapters then redraw from the same lists. If
                    // the attribute reply has not arrived yet, the lists are null and data.size()
                    // throws, which lands in the catch below.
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
                    loadData(true);
                    oa_crm_custom_drawerlayout.closeDrawers();
                } catch (Exception e) {
                    getGET_ATTRIBUTE_LIST(); // 筛选属性尚未加载时重新请求
                }
            }
        });
    }

    /**
     * Sends the unfiltered product request. DataRefreshUtils.getDataFormServer turns the flag into
     * an array whose first element is sent as the page argument, and a value of 0 means no request
     * is sent. The page goes out together with brandId, a fixed "0" and mPriceSort.
     */
    protected void loadAllData(int fag, boolean isPragrass) {
        if (isPragrass) {
            // The dialog is shown only when isPragrass is true, as in the calls from
            // loadData(boolean); the pull listener passes false.
            DialogUtils.get().showLoadDialog(getActivity(), "查询中...");
        }
        int[] reslut = DataRefreshUtils.getDataFormServer(getActivity(), fag, 1, isPragrass);
        int CurrentPage = reslut[0];
        int i = reslut[1];
        if (CurrentPage != 0) {
            NetDataControl.GET_PRODUCT_LIST(CurrentPage + "", String.valueOf(brandId), "0", mPriceSort);
        }
    }

    /**
     * Pages merged so far for the active path. Each successful reply replaces this list with
     * whatever DataRefreshUtils.HanderSuccess builds from the page info, the old list and the new
     * rows.
     */
    private List<DataProductList2.ProductListBean> Datas = new ArrayList<>();

    /**
     * Handles the unfiltered reply. The loading dialog is closed on every outcome. A null result
     * goes to HanderFail and leaves Datas unchanged. The empty message appears whenever Datas ends
     * up empty, including after a failed first load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultGET_ALL_PRODUCT_LIST(DataProductList.Response result) {
        DialogUtils.get().closeLoadDialog();

        if (result.result != null) {
            // Rows converted by rebuild are merged with the earlier pages using the reply's
            // totalPage and currentPage.
            Datas = DataRefreshUtils.HanderSuccess(result.result.pageInfo.totalPage, result.result.pageInfo.currentPage, Datas, rebuild(result.result.productsList));
            icQueryShopListAdapter.setDataList(Datas);
        } else {
            DataRefreshUtils.HanderFail();
        }
        if (Datas.size() == 0) {
            showShortToast("没有该类型的商品，请重新选择哦！");
        }
    }

    /**
     * Copies each unfiltered row into the filtered bean type so both paths can share one list and
     * one adapter. Fields are mapped across different names, for example goodName to title,
     * goodImg to picUrl and goodsPrice to price, and goodId becomes a string. An empty input gives
     * an empty list.
     */
    private List<DataProductList2.ProductListBean> rebuild(List<DataProductList.ProductsListBean> mAllDatas) {
        List<DataProductList2.ProductListBean> tempData = new ArrayList<>();
        for (int i = 0; i < mAllDatas.size(); i++) {
            DataProductList.ProductsListBean temp = mAllDatas.get(i);
            DataProductList2.ProductListBean bean = new DataProductList2.ProductListBean();
            bean.setConditionId(temp.getConditionId());
            bean.setGoodsCode(temp.getGoodCode());
            bean.setGoodsId(String.valueOf(temp.getGoodId()));
            bean.setNetwork(temp.getNetwork());
            bean.setNewLog(temp.getNewLog());
            bean.setPicUrl(temp.getGoodImg());
            bean.setOriginalPrice(temp.getOriginalPrice());
            bean.setPrice(temp.getGoodsPrice());
            bean.setSubtitleList(temp.getSubtitleList());
            bean.setTitle(temp.getGoodName());
            tempData.add(bean);
        }
        return tempData;
    }

    /**
     * Sends the filtered request. The page comes from getDataFormServer as in loadAllData. The
     * body carries catId, brandId and the six selected ids, each of which is an empty string when
     * nothing in its grid is chosen. No price sort is sent on this path.
     */
    protected void loadData(int fag, boolean isPragrass) {
        if (isPragrass) {
            DialogUtils.get().showLoadDialog(getActivity(), "查询中...");
        }
        int[] reslut = DataRefreshUtils.getDataFormServer(getActivity(), fag, 1, isPragrass);
        int CurrentPage = reslut[0];
        int i = reslut[1];
        if (CurrentPage != 0) {
            DataProductList2.Request request = new DataProductList2.Request();
            request.cat = catId;
            request.version = versionID;
            request.color = colorID;
            request.condition = conditionID;
            request.memory = meoryID;
            request.model = modelID;
            request.network = networkID;
            request.brandId = brandId;
            NetDataControl.POST_PRODUCT_LIST(CurrentPage + "", request);
        }
    }

    /**
     * Handles the filtered reply the same way as the unfiltered one, except that its rows are used
     * as returned, without rebuild.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultPOST_PRODUCT_LIST(DataProductList2.Response result) {
        DialogUtils.get().closeLoadDialog();

        if (result.result != null) {
            Datas = DataRefreshUtils.HanderSuccess(result.result.pageInfo.totalPage, result.result.pageInfo.currentPage, Datas, result.result.productList);
            icQueryShopListAdapter.setDataList(Datas);
        } else {
            DataRefreshUtils.HanderFail();
        }
        if (Datas.size() == 0) {
            showShortToast("没有该类型的商品，请重新选择哦！");
        }
    }

    /**
     * The reply is handled in resultGET_ATTRIBUTE_LIST. Reset sends this request again when the
     * attribute lists are still null.
     */
    protected void getGET_ATTRIBUTE_LIST() {
        NetDataControl.GET_ATTRIBUTE_LIST("" + catId, "" + brandId);
    }

    /**
     * Builds the six drawer grids from the attribute reply. Each list is cast to ArrayList and
     * given to a new adapter with the camera icon turned off, and each grid gets a click listener.
     * A repeated reply replaces both the lists and the adapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultGET_ATTRIBUTE_LIST(DataAttribe.Response result) {

        model = (ArrayList<DataAttribe.ModelBean>) result.result.model;
        imgsAdapter = new WorkModelBeanAdapter(getActivity(), model);
        imgsAdapter.setShowCameraIcon(false);
        left_model.setAdapter(imgsAdapter);
        left_model.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a checked item unchecks it and clears modelID; tapping any other item
                // makes it the only checked one. setData then passes the changed list back so the
                // grid redraws its checked states.
                if (imgsAdapter.getChecked(position)) {
                    setDataModelBean(position, false, model);
                } else {
                    setDataModelBean(position, true, model);
                }
                imgsAdapter.setData(model);
            }
        });

        condition = (ArrayList<DataAttribe.ConditionBean>) result.result.condition;
        imgsAdapter2 = new WorkConditionBeanAdapter(getActivity(), condition);
        imgsAdapter2.setShowCameraIcon(false);
        left_chengse.setAdapter(imgsAdapter2);
        left_chengse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same toggle for the condition grid, writing conditionID.
                if (imgsAdapter2.getChecked(position)) {
                    setDataConditionBean(position, false, condition);
                } else {
                    setDataConditionBean(position, true, condition);
                }
                imgsAdapter2.setData(condition);
            }
        });
        //   颜色
        color = (ArrayList<DataAttribe.ColorBean>) result.result.color;
        imgsAdapter3 = new WorkColorBeanAdapter(getActivity(), color);
        imgsAdapter3.setShowCameraIcon(false);
        left_color.setAdapter(imgsAdapter3);
        left_color.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same toggle for the color grid, writing colorID.
                if (imgsAdapter3.getChecked(position)) {
                    setDataColorBean(position, false, color);
                } else {
                    setDataColorBean(position, true, color);
                }
                imgsAdapter3.setData(color);
            }
        });
        //    网络制式类型
        network = (ArrayList<DataAttribe.NetworkBean>) result.result.network;
        imgsAdapter4 = new WorkNetworkBeanAdapter(getActivity(), network);
        imgsAdapter4.setShowCameraIcon(false);
        left_net.setAdapter(imgsAdapter4);
        left_net.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same toggle for the network grid, writing networkID.
                if (imgsAdapter4.getChecked(position)) {
                    setDataNetworkBean(position, false, network);
                } else {
                    setDataNetworkBean(position, true, network);
                }
                imgsAdapter4.setData(network);
            }
        });
        // 内存
        meory = (ArrayList<DataAttribe.MemoryBean>) result.result.memory;
        imgsAdapter5 = new WorkMemoryBeanAdapter(getActivity(), meory);
        imgsAdapter5.setShowCameraIcon(false);
        left_menonry.setAdapter(imgsAdapter5);
        left_menonry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same toggle for the memory grid, writing meoryID.
                if (imgsAdapter5.getChecked(position)) {
                    setDataMemoryBean(position, false, meory);
                } else {
                    setDataMemoryBean(position, true, meory);
                }
                imgsAdapter5.setData(meory);
            }
        });
        //     版本
        version = (ArrayList<DataAttribe.VersionBean>) result.result.version;
        imgsAdapter6 = new WorkVersionBeanAdapter(getActivity(), version);
        imgsAdapter6.setShowCameraIcon(false);
        left_version.setAdapter(imgsAdapter6);
        left_version.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same toggle for the version grid, writing versionID.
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
     * Selected id for each attribute. The setData*Bean methods set them, and they are read when
     * the filtered request is built.
     */
    String modelID = "";
    String conditionID = "";
    String colorID = "";
    String networkID = "";
    String meoryID = "";
    String versionID = "";

    // 各属性 单选
    public void setDataModelBean(int positon, boolean checked, ArrayList<DataAttribe.ModelBean> data) {
        // Leaves at most one item checked: every index other than positon is unchecked, and the
        // item at positon takes the value of checked. For example, with three items, positon 1 and
        // checked true, items 0 and 2 become false, item 1 becomes true, and modelID becomes item
        // 1's id. With checked false, or a positon outside the list such as -1, modelID stays
        // empty. The five methods below follow the same rule for their own list and field.
        modelID = "";
        for (int i = 0; i < data.size(); i++) {
            if (i == positon) {
                data.get(positon).checked = checked;
                if (checked) {
                    modelID = data.get(positon).id;
                } else {
                    modelID = "";
                }
            } else {
                data.get(i).checked = false;
            }
        }
    }

    public void setDataMemoryBean(int positon, boolean checked, ArrayList<DataAttribe.MemoryBean> data) {
        // Clearing the id before the loop means a positon outside the list leaves no memory id
        // selected.
        meoryID = "";
        for (int i = 0; i < data.size(); i++) {
            if (i == positon) {
                data.get(positon).checked = checked;
                if (checked) {
                    meoryID = data.get(positon).id;
                } else {
                    meoryID = "";
                }
            } else {
                data.get(i).checked = false;
            }
        }
    }

    public void setDataVersionBean(int positon, boolean checked, ArrayList<DataAttribe.VersionBean> data) {
        versionID = "";
        for (int i = 0; i < data.size(); i++) {
            if (i == positon) {
                data.get(positon).checked = checked;
                if (checked) {
                    versionID = data.get(positon).id;
                } else {
                    versionID = "";
                }
            } else {
                data.get(i).checked = false;
            }
        }
    }

    public void setDataConditionBean(int positon, boolean checked, ArrayList<DataAttribe.ConditionBean> data) {
        conditionID = "";
        for (int i = 0; i < data.size(); i++) {
            if (i == positon) {
                data.get(positon).checked = checked;
                if (checked) {
                    conditionID = data.get(positon).id;
                } else {
                    conditionID = "";
                }
            } else {
                data.get(i).checked = false;
            }
        }
    }

    public void setDataColorBean(int positon, boolean checked, ArrayList<DataAttribe.ColorBean> data) {
        colorID = "";
        for (int i = 0; i < data.size(); i++) {
            if (i == positon) {
                data.get(positon).checked = checked;
                if (checked) {
                    colorID = data.get(positon).id;
                } else {
                    colorID = "";
                }
            } else {
                data.get(i).checked = false;
            }
        }
    }

    /**
     * Same single-choice rule for the network list, writing networkID.
     */
    public void setDataNetworkBean(int positon, boolean checked, ArrayList<DataAttribe.NetworkBean> data) {
        networkID = "";
        for (int i = 0; i < data.size(); i++) {
            if (i == positon) {
                data.get(positon).checked = checked;
                if (checked) {
                    networkID = data.get(positon).id;
                } else {
                    networkID = "";
                }
            } else {
                data.get(i).checked = false;
            }
        }
    }

    /**
     * List adapter for product rows. It keeps its own list and copies in the entries it is given,
     * so later reassignment of Datas does not change what it holds.
     */
    public class IcQueryShopListAdapter extends BaseAdapter {
        private List<DataProductList2.ProductListBean> tempListView = new ArrayList<>();
        private Context context;
        private LayoutInflater infalInflater;
        private boolean isCanSelect = false;

        GoodsTypeOrDiscountListActivity.OnIcQueryClickListener onIcQueryClickListener;

        public IcQueryShopListAdapter(Context context, boolean isCanSelect) {
            this.context = context;
            this.isCanSelect = isCanSelect;
            infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * A null list is ignored and the current rows stay. Otherwise the rows are replaced and
         * the list redraws.
         */
        public void setDataList(List<DataProductList2.ProductListBean> roleList) {
            if (roleList != null) {
                tempListView.clear();
                tempListView.addAll(roleList);
                notifyDataSetChanged();
            }
        }

        public void setOnIcQueryClickListener(GoodsTypeOrDiscountListActivity.OnIcQueryClickListener listener) {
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
            return position;
        }

        /**
         * Reuses a recycled row through the ViewHolder stored in its tag, or inflates a new one.
         * Because rows are reused, the visibility of each optional view is set again on every
         * call. The click listener is also set again so that it holds this row's position and
         * bean.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final DataProductList2.ProductListBean childData = tempListView.get(position);
            ViewHolder childHolder = null;
            if (convertView == null) {
                childHolder = new ViewHolder();
                convertView = infalInflater.inflate(R.layout.goods_type_or_discount_list_item, null);
                childHolder.sdfsdfsdfsdf = convertView.findViewById(R.id.sdfsdfsdfsdf);
                childHolder.goods_type_image = (ImageView) convertView.findViewById(R.id.goods_type_image);
                childHolder.goods_type_size = (TextView) convertView.findViewById(R.id.goods_type_size);
                childHolder.goods_type_color = (TextView) convertView.findViewById(R.id.goods_type_color);
                childHolder.goods_type_color1 = (TextView) convertView.findViewById(R.id.goods_type_color1);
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
            // A row tap reports the position and then the bean, but only if a listener has been
            // set.
            childHolder.sdfsdfsdfsdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onIcQueryClickListener != null) {
                        onIcQueryClickListener.itemClick(position);
                        onIcQueryClickListener.itemBeanClick(childData);
                    }
                }
            });

            GlideUtils.getInstance().loadIcon(getActivity(), childData.picUrl, R.mipmap.main_recommed_today, childHolder.goods_type_image);
            // One to three subtitles fill that many labels from the left and hide the rest. A null
            // array, an empty one, or one longer than three hides all three labels. For example,
            // two subtitles show the first two labels and hide the third.
            if (childData.getSubtitleList() != null) {
                if (childData.getSubtitleList().length == 3) {
                    childHolder.goods_type_size.setVisibility(View.VISIBLE);
                    childHolder.goods_type_color.setVisibility(View.VISIBLE);
                    childHolder.goods_type_color1.setVisibility(View.VISIBLE);
                    childHolder.goods_type_size.setText(childData.getSubtitleList()[0]);
                    childHolder.goods_type_color.setText(childData.getSubtitleList()[1]);
                    childHolder.goods_type_color1.setText(childData.getSubtitleList()[2]);
                } else if (childData.getSubtitleList().length == 2) {
                    childHolder.goods_type_size.setVisibility(View.VISIBLE);
                    childHolder.goods_type_color.setVisibility(View.VISIBLE);
                    childHolder.goods_type_color1.setVisibility(View.GONE);
                    childHolder.goods_type_size.setText(childData.getSubtitleList()[0]);
                    childHolder.goods_type_color.setText(childData.getSubtitleList()[1]);
                } else if (childData.getSubtitleList().length == 1) {
                    childHolder.goods_type_size.setVisibility(View.VISIBLE);
                    childHolder.goods_type_color.setVisibility(View.GONE);
                    childHolder.goods_type_color1.setVisibility(View.GONE);
                    childHolder.goods_type_size.setText(childData.getSubtitleList()[0]);
                } else {
                    childHolder.goods_type_size.setVisibility(View.GONE);
                    childHolder.goods_type_color.setVisibility(View.GONE);
                    childHolder.goods_type_color1.setVisibility(View.GONE);
                }
            } else {
                childHolder.goods_type_size.setVisibility(View.GONE);
                childHolder.goods_type_color.setVisibility(View.GONE);
                childHolder.goods_type_color1.setVisibility(View.GONE);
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
            // Both prices are shown with a leading yen sign.
            childHolder.goods_type_desc5.setText("￥" + childData.getPrice());
            childHolder.goods_type_desc6.setText("￥" + childData.getOriginalPrice());
            //给TextView添加删除线
            childHolder.goods_type_desc6.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The saving is the original price minus the price, each converted with
            // Integer.valueOf. For example, an original price of 2999 and a price of 2599 show
            // 400.
            int jieyeu = (Integer.valueOf(childData.getOriginalPrice()) - Integer.valueOf(childData.getPrice()));
            childHolder.price_jieyue_jine.setText(String.valueOf(jieyeu));

            // 按 newLog 显示商品角标, 0 不显示
            childHolder.new_status.setVisibility(View.VISIBLE);
            // The badge is made visible first because a recycled row may have hidden it. newLog
            // values 2 to 5 each choose a drawable; 0, 1 and any other value hide it.
            if (childData.getNewLog() == 0) {
                childHolder.new_status.setVisibility(View.GONE);
            } else if (childData.getNewLog() == 2) {
                // 优惠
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
            // 按 conditionId 显示成色角标, 0 不显示
            childHolder.phone_status_icon.setVisibility(View.VISIBLE);
            // Condition ids 1, 2 and 3 select new_three, new_two and new_one respectively, so the
            // icon names run in reverse order of the id.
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
         * Holds the row's views, kept in the row's tag so findViewById runs only when a row is
         * first inflated.
         */
        class ViewHolder {
            View sdfsdfsdfsdf;
            ImageView goods_type_image;
            TextView goods_type_size;
            TextView goods_type_color;
            TextView goods_type_color1;
            TextView goods_type_desc;
            TextView goods_type_desc1;
            TextView goods_type_desc2;
            TextView goods_type_desc3;
            TextView goods_type_desc4;
            TextView goods_type_desc5;
            TextView goods_type_desc6;
            ImageView new_status;
            ImageView phone_status_icon;
            TextView price_jieyue_jine;
        }
    }


    /**
     * Pull handler shared by refresh and load more. Both reload through the path that mIsAll names
     * and pass false, so no loading dialog is shown.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // When DataRefreshUtils.isUpRefresh allows it, the layout is handed to
            // DataRefreshUtils before the request is sent with flag -112. Otherwise
            // refreshFinish(0) is called at once to end the gesture.
            if (DataRefreshUtils.isUpRefresh) {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                if (mIsAll) {
                    loadAllData(-112, false);
                } else {
                    loadData(-112, false);
                }
            } else {
                pullToRefreshLayout.refreshFinish(0);
            }
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Same rule for load more, using isMoreLoad and flag -113, or calling
            // loadmoreFinish(0) when loading more is not allowed.
            if (DataRefreshUtils.isMoreLoad) {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                if (mIsAll) {
                    loadAllData(-113, false);
                } else {
                    loadData(-113, false);
                }
            } else {
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }
    }

    /**
     * Row callbacks from IcQueryShopListAdapter. A row tap calls itemClick and then itemBeanClick
     * for the same row.
     */
    public interface OnIcQueryClickListener {
        void inStanceInquery(int position);

        void addInquery(int position);

        void itemClick(int position);

        void itemBeanClick(DataProductList2.ProductListBean bean);
    }
}
