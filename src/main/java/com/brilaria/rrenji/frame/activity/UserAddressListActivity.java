/*
 * Shows the user's delivery addresses in a pull-to-refresh list and lets the user add, edit,
 * delete or pick one. List pages are requested through NetUserControl and arrive as EventBus
 * events on the main thread. A list reply is applied only when its eventTag equals the timestamp
 * sent with the latest request, and a delete reply only when its tag is 2. Paging state lives in
 * DataRefreshUtils, which decides which page to ask for and merges each page into Datas. The
 * adapter copies Datas on each setDataList call, and the "way" extra picks between a manage mode
 * and a selection mode that posts AddressSelectedEvent and closes the screen.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetUserControl;
import com.brilaria.rrenji.frame.widget.CommonTitleView;
import com.brilaria.rrenji.frame.widget.DataRefreshUtils;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.module.event.AddressSelectedEvent;
import com.brilaria.rrenji.module.internet.user.UserAddressCurd;
import com.brilaria.rrenji.module.internet.user.UserAddressList;
import com.brilaria.rrenji.module.internet.user.UserAddressList.AddressListBean;
import com.brilaria.rrenji.toolsbox.baseutils.DateFormatUtils;
import com.brilaria.rrenji.toolsbox.ioutils.PreferencesUtils;
import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout;
import jp.sinya.refreshlibrary.pullableview.PullableListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收货地址列表
 */
public class UserAddressListActivity extends BaseActivity {

    /**
     * Found by the generated ViewBinder from the layout returned by getLayout.
     */
    @Bind(R.id.ic_query_list_shop_List)
    PullableListView ic_query_list_shop_List;
    IcQueryShopListAdapter icQueryShopListAdapter;
    @Bind(R.id.refresh_listview_layout)
    PullToRefreshLayout refreshLayout;
    @Bind(R.id.user_address_title)
    CommonTitleView user_address_title;
    /**
     * Holds the last value read from the "isresfreh" preference in onResume.
     */
    boolean isRefresh = false;

    /**
     * Index into Datas of the row whose delete is waiting for the server, or -1 when none is
     * pending. positiveClick sets it and the delete reply handler resets it.
     */
    int positionDelete = -1;

    /**
     * Starts the screen without a "way" extra, so getIntentData reads -1 and rows show in manage
     * mode.
     */
    public static void navToMainActivity(Context context) {
        Intent intent = new Intent(context, UserAddressListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Any way other than -1 turns on selection mode. For example, with way 1 a tap on a row's name
     * or detail calls selectClick.
     */
    public static void navToMainActivity(Context context, int way) {
        Intent intent = new Intent(context, UserAddressListActivity.class);
        intent.putExtra("way", way);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        // Falls back to -1 when the extra is absent, which matches the field's own default.
        way = getIntent().getIntExtra("way", -1);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.user_address_list;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        initView();
        // The first load passes flag -111 and shows the progress dialog. Pull gestures pass -112
        // or -113 without it.
        loadData(-111, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the flag is set, one automatic refresh runs and the flag is written back to false,
        // so later resumes do not refresh again until it is set once more.
        isRefresh = (boolean) PreferencesUtils.get("isresfreh", false);
        if (isRefresh) {
            refreshLayout.autoRefresh();
            PreferencesUtils.put("isresfreh", false);
        }
    }

    private void initView() {
        user_address_title.setRightTextStr("新增");
        user_address_title.setTitleStr("我的地址列表");
        user_address_title.setTitleListener(new CommonTitleView.OnTitleListener() {
            @Override
            public void clickLeft(boolean isNoDouble) {
                getActivity().finish();
            }

            @Override
            public void clickRight(boolean isNoDouble) {
                // A null address is passed here, while the edit path in itemClick passes an
                // existing row.
                UserAddressAddModActivity.navToMainActivity(getActivity(), null);
            }

            @Override
            public void clickTitle(boolean isNoDouble) {

            }
        });
        // Both gestures are enabled on the list, but MyListener only loads when the matching
        // DataRefreshUtils flag allows it.
        ic_query_list_shop_List.setVisibility(View.VISIBLE);
        icQueryShopListAdapter = new IcQueryShopListAdapter(getActivity(), false);
        ic_query_list_shop_List.setAdapter(icQueryShopListAdapter);
        icQueryShopListAdapter.setOnIcQueryClickListener(new OnIcQueryClickListeners());
        refreshLayout.setOnRefreshListener(new MyListener());
        ic_query_list_shop_List.setIsCanLoad(true);
        ic_query_list_shop_List.setIsCanRefresh(true);
    }

    /**
     * Tag of the most recent list request. A list reply with any other tag is ignored, so a slow
     * earlier reply cannot overwrite newer data.
     */
    long timeStamp = 0;
    int way = -1;

    /**
     * DataRefreshUtils.getDataFormServer returns the current page at index 0 and the total page
     * count at index 1. When the current page is 0 no request is sent. Otherwise a fresh timestamp
     * is sent both as the request tag and as the value the reply must echo.
     */
    protected void loadData(int fag, boolean isPragrass) {
        if (isPragrass) {
            DialogUtils.get().showLoadDialog(getActivity(), "查询中...");
        }
        int[] reslut = DataRefreshUtils.getDataFormServer(getActivity(), fag, 1, isPragrass);
        int CurrentPage = reslut[0];
        int totalPage = reslut[1];
        if (CurrentPage != 0) {
            // The timestamp is stored before the call so that the reply, which arrives later on
            // the main thread, can be matched against it.
            timeStamp = DateFormatUtils.getTimeStamp();
            NetUserControl.GET_ADDRESS_LIST(CurrentPage, timeStamp, UserConfigEntity.getInstance().getSessionKey());
        }
    }

    /**
     * The activity's working copy of the rows. The adapter keeps its own list, so a change here
     * shows only after setDataList is called with it.
     */
    private List<AddressListBean> Datas = new ArrayList<>();

    /**
     * Closes the loading dialog for any list reply, including stale ones, and then applies only
     * the reply tagged with the current timestamp. HanderSuccess gets the reply's page info, the
     * current Datas and the new rows, and its return value becomes Datas. A reply without a result
     * body goes to HanderFail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultDELETE_ADDRESS_CURD(UserAddressList.Response result) {
        DialogUtils.get().closeLoadDialog();
        if (result.eventTag == timeStamp) {
            if (result.result != null) {
                Datas = DataRefreshUtils.HanderSuccess(result.result.pageInfo.totlalPage, result.result.pageInfo.currentPage, Datas, result.result.addressList);
                icQueryShopListAdapter.setDataList(Datas);
            } else {
                DataRefreshUtils.HanderFail();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultDELETE_ADDRESS_CURD(UserAddressCurd.Response result) {
        // Tag 2 matches the tag sent with DELETE_ADDRESS_CURD in positiveClick. Only a delete the
        // server reports done removes the row, by index, so Datas must not be reloaded between
        // confirming and this response.
        if (result.eventTag == 2 && "0".equals(result.code)) {
            // The -1 check skips removal when no delete is recorded as pending. Resetting to -1
            // afterwards stops a second matching reply from removing another row.
            if (positionDelete != -1) {
                Datas.remove(positionDelete);
                icQueryShopListAdapter.setDataList(Datas);
                positionDelete = -1;
            }
        }
    }


    /**
     * Each gesture loads only when DataRefreshUtils allows it. Otherwise the gesture is ended at
     * once with a finish call, so the layout does not stay in its loading state.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            if (DataRefreshUtils.isUpRefresh) {
                // The layout is passed to DataRefreshUtils before loading. This branch does not
                // finish the gesture itself, unlike the else branch.
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                loadData(-112, false);
            } else {
                pullToRefreshLayout.refreshFinish(0);
            }
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            if (DataRefreshUtils.isMoreLoad) {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                loadData(-113, false);
            } else {
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }
    }


    /**
     * Receives row events from the adapter. Positions are used to index Datas, which works because
     * every setDataList call in this class passes Datas, so the two lists have the same order and
     * size.
     */
    class OnIcQueryClickListeners implements OnIcQueryClickListener {

        @Override
        public void addInquery(int position) {
        }

        @Override
        public void inStanceInquery(final int position) {
            // Nothing is sent until the user confirms, and cancelling leaves positionDelete
            // unchanged.
            DialogUtils.get().showTipsDialog(getActivity(), true, "您确定要删除吗？", "确定", "取消", new DialogUtils.DialogCallBack() {
                @Override
                public void positiveClick() {
                    // The index is saved before the request goes out, so the reply handler knows
                    // which row to remove.
                    positionDelete = position;
                    NetUserControl.DELETE_ADDRESS_CURD(Datas.get(position).addressId, 2);
                }

                @Override
                public void negativeClick() {

                }
            });
        }

        @Override
        public void itemClick(int position) {
            // Opens the edit screen with the row's bean, where the add path passes null.
            UserAddressAddModActivity.navToMainActivity(getActivity(), Datas.get(position));
        }

        @Override
        public void selectClick(int position) {
            // Posts the chosen address with tag 1 for other subscribers and then closes this
            // screen.
            EventBus.getDefault().post(new AddressSelectedEvent(Datas.get(position), 1));
            getActivity().finish();
        }
    }

    /**
     * 数据适配器
     */
    public class IcQueryShopListAdapter extends BaseAdapter {
        private LayoutInflater infalInflater;
        /**
         * The adapter's own copy of the rows. It is replaced as a whole by setDataList and never
         * shares the caller's list.
         */
        private List<AddressListBean> tempListView = new ArrayList<>();
        OnIcQueryClickListener onIcQueryClickListener;
        private Context context;
        private boolean isCanSelect = false;

        public IcQueryShopListAdapter(Context context, boolean isCanSelect) {
            this.context = context;
            this.isCanSelect = isCanSelect;

            infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * A null list is ignored and keeps the current rows, while an empty list clears them. The
         * contents are copied before notifyDataSetChanged redraws the list.
         */
        public void setDataList(List<AddressListBean> roleList) {
            if (roleList != null) {
                tempListView.clear();
                tempListView.addAll(roleList);
                notifyDataSetChanged();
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
            // The id is simply the row index, so ids are not stable across a removal.
            return position;
        }

        /**
         * Reuses a recycled row view and its holder through the view tag. Every visibility and
         * listener is set again on each call, because a recycled view still carries the state of
         * the row it last showed.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            AddressListBean childData = tempListView.get(position);
            ViewHolder childHolder = null;
            if (convertView == null) {
                convertView = infalInflater.inflate(R.layout.user_address_list_item, null);
                childHolder = new ViewHolder(convertView);
                convertView.setTag(childHolder);
            } else {
                childHolder = (ViewHolder) convertView.getTag();
            }
            childHolder.user_address_name.setText(childData.consigneeName + " " + childData.consigneeTel);
            childHolder.user_address_detail.setText(childData.location);
            // way is set once in getIntentData, so every row in one screen takes the same branch.
            // Because of that, a recycled view never keeps name or detail listeners from the other
            // mode.
            if (way == -1) {
                childHolder.user_address_select_checkbox_select.setVisibility(View.GONE);
                childHolder.user_address_select_edit_image.setVisibility(View.GONE);
                childHolder.user_address_select_edit_image_line.setVisibility(View.GONE);
                childHolder.user_address_middle_line_view.setVisibility(View.VISIBLE);
                childHolder.user_address_middle_line_bottom.setVisibility(View.VISIBLE);
            } else {
                childHolder.user_address_select_checkbox_select.setVisibility(View.GONE);
                childHolder.user_address_select_edit_image.setVisibility(View.VISIBLE);
                childHolder.user_address_select_edit_image_line.setVisibility(View.VISIBLE);
                childHolder.user_address_middle_line_view.setVisibility(View.GONE);
                childHolder.user_address_middle_line_bottom.setVisibility(View.GONE);

                childHolder.user_address_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onIcQueryClickListener != null) {
                            onIcQueryClickListener.selectClick(position);
                        }
                    }
                });
                childHolder.user_address_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onIcQueryClickListener != null) {
                            onIcQueryClickListener.selectClick(position);
                        }
                    }
                });
            }
            // The checkbox and its text are hidden in both modes.
            childHolder.user_address_select_checkbox.setVisibility(View.GONE);
            childHolder.user_address_select_checkbox_text.setVisibility(View.GONE);
            // The edit image and the edit text both lead to itemClick. Each listener captures this
            // call's position, so a recycled view reports the row it shows now.
            childHolder.user_address_select_edit_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onIcQueryClickListener != null) {
                        onIcQueryClickListener.itemClick(position);
                    }
                }
            });
            childHolder.user_address_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onIcQueryClickListener != null) {
                        onIcQueryClickListener.itemClick(position);
                    }
                }
            });
            // A delete only asks the activity, which confirms with a dialog before any request is
            // sent.
            childHolder.user_address_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onIcQueryClickListener != null) {
                        onIcQueryClickListener.inStanceInquery(position);
                    }
                }
            });
            return convertView;
        }

        /**
         * Built once per inflated row. ButterKnife.bind fills every field here from the row view,
         * and all thirteen ids must exist in the row layout.
         */
        class ViewHolder {
            @Bind(R.id.user_address_name)
            TextView user_address_name;
            @Bind(R.id.user_address_detail)
            TextView user_address_detail;
            @Bind(R.id.user_address_select_checkbox)
            CheckBox user_address_select_checkbox;
            @Bind(R.id.user_address_delete)
            TextView user_address_delete;
            @Bind(R.id.user_address_edit)
            TextView user_address_edit;
            @Bind(R.id.user_address_select_checkbox_text)
            TextView user_address_select_checkbox_text;
            @Bind(R.id.user_address_delete_image)
            ImageView user_address_delete_image;
            @Bind(R.id.user_address_edit_image)
            ImageView user_address_edit_image;
            @Bind(R.id.user_address_select_checkbox_select)
            CheckBox user_address_select_checkbox_select;
            @Bind(R.id.user_address_select_edit_image)
            ImageView user_address_select_edit_image;
            @Bind(R.id.user_address_select_edit_image_line)
            View user_address_select_edit_image_line;
            @Bind(R.id.user_address_middle_line_view)
            View user_address_middle_line_view;
            @Bind(R.id.user_address_middle_line_bottom)
            RelativeLayout user_address_middle_line_bottom;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);

            }
        }

    }

    /**
     * 数据适配器按钮事件
     */
    public interface OnIcQueryClickListener {
        void addInquery(int position);

        /**
         * Raised by a row's delete control. The activity confirms and then deletes by this
         * position.
         */
        void inStanceInquery(int position);

        /**
         * Raised by the edit text in both modes and by the selection-mode edit image.
         */
        void itemClick(int position);

        /**
         * Raised only in selection mode, from taps on the name or detail text.
         */
        void selectClick(int position);
    }
}
