/*
 * Shows a pull-to-refresh list whose rows each hold a horizontal RecyclerView of sample entries,
 * all built from hard-coded placeholder data. initUI runs initView, which fills the outer adapter
 * with eleven empty strings and then calls initViwe to build one inner string list and one
 * MainHomeMiddleRecycleAdapter22 per row. The outer adapter's getView hands each newly inflated
 * row's RecyclerView to initRecyclerViwe, which picks the inner adapter by row position, so
 * mAdapter must be filled before rows are laid out. Refresh and load-more only end the indicator
 * after a fixed delay, and a ForceExitEvent with message 0 logs the user out.
 */
package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import butterknife.Bind;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.frame.adapter.MainHomeMiddleRecycleAdapter22;
import com.brilaria.rrenji.frame.fragment.MainHomeOne;
import com.brilaria.rrenji.module.event.ForceExitEvent;
import com.brilaria.rrenji.presenter.LoginPresenter;
import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout;
import jp.sinya.refreshlibrary.pullableview.PullableListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class UserCollectListActivity extends BaseActivity {
    public static void navToMainActivity(Context context) {
        Intent intent = new Intent(context, UserCollectListActivity.class);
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
        return R.layout.user_collect_list;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultForceOut(ForceExitEvent result) {
        // Only message 0 triggers the forced logout; any other value is ignored.
        if (result.getMsg() == 0) {
            LogUtils.I("SAP", "IM通知消息推送，强制下线");
            LoginPresenter.forceOut(this);
        }
    }

    public interface OnIcQueryClickListener {
        void inStanceInquery(int position);

        void addInquery(int position);

        void itemClick(int position);
    }

    /**
     * Filled by bind in UserCollectListActivity$$ViewBinder and set back to null by its unbind.
     */
    @Bind(R.id.ic_query_list_shop_List)
    PullableListView ic_query_list_shop_List;
    @Bind(R.id.refresh_listview_layout)
    PullToRefreshLayout refreshLayout;


    private void initView() {
        ic_query_list_shop_List.setVisibility(View.VISIBLE);
        // The row count this adapter reports must not exceed the size of mAdapter, because getView
        // uses the row position as an index into mAdapter.
        IcQueryShopListAdapter icQueryShopListAdapter = new IcQueryShopListAdapter(getActivity(), false);
        ic_query_list_shop_List.setAdapter(icQueryShopListAdapter);

        refreshLayout.setOnRefreshListener(new MyListener());
        // Both pull directions are enabled; MyListener closes each one after a delay without
        // loading anything.
        ic_query_list_shop_List.setIsCanLoad(true);
        ic_query_list_shop_List.setIsCanRefresh(true);
        // Eleven placeholder rows; only their count matters, since getView never reads the string
        // values.
        List<String> ist = new ArrayList<String>();
        ist.add("");
        ist.add("");
        ist.add("");
        ist.add("");
        ist.add("");
        ist.add("");
        ist.add("");
        ist.add("");
        ist.add("");
        ist.add("");
        ist.add("");

        icQueryShopListAdapter.setDataList(ist);

        // Passing ist.size() gives one inner list and one inner adapter per outer row, 11 of each
        // here.
        initViwe(ist.size());

    }

    /**
     * One inner list per outer row, indexed by row position; initViwe replaces the whole list on
     * each call.
     */
    private List<List<String>> mDatas;
    List<MainHomeMiddleRecycleAdapter22> mAdapter;

    /**
     * Builds t empty lists, fills each through initDatas, and only then wraps each in an adapter,
     * so every adapter starts with its five entries. For t = 11, mDatas and mAdapter each end with
     * 11 elements.
     */
    public void initViwe(int t) {
        mDatas = new ArrayList<List<String>>(t);
        for (int i = 0; i < t; i++) {
            List<String> mDatass = new ArrayList<String>();
            mDatas.add(mDatass);

        }
        // Must run after the loop above, because initDatas indexes mDatas from 0 to t - 1.
        initDatas(t);


        mAdapter = new ArrayList<MainHomeMiddleRecycleAdapter22>(t);
        for (int i = 0; i < t; i++) {
            MainHomeMiddleRecycleAdapter22 m = new MainHomeMiddleRecycleAdapter22(getActivity(), mDatas.get(i), R.layout.user_collect_list_reclyview_item);
            mAdapter.add(m);
        }
    }

    /**
     * Lays one row's RecyclerView out as a single horizontal line and attaches the inner adapter
     * for row t; t must be below mAdapter.size() or get throws.
     */
    public void initRecyclerViwe(RecyclerView mRecyclerView, int t) {
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));

        mRecyclerView.setAdapter(mAdapter.get(t));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        initEvent(t);
    }

    private void initEvent(int i) {
        mAdapter.get(i).setOnItemClickLitener(new MainHomeMiddleRecycleAdapter22.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Toast.makeText(getActivity(), position + " click",
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onItemLongClick(View view, int position) {
                Toast.makeText(getActivity(), position + " long click",
                        Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Adds the strings "0" to "4" to each of the first t lists, so with t = 11 there are 55
     * entries in all. mDatas must already hold at least t lists.
     */
    protected void initDatas(int t) {
        for (int i = 0; i < t; i++) {
            for (int j = 0; j < 5; j++) {
                mDatas.get(i).add("" + j);
            }

        }


    }

    public class IcQueryShopListAdapter extends BaseAdapter {
        private boolean isCanSelect = false;
        private Context context;
        private LayoutInflater infalInflater;
        private List<String> tempListView = new ArrayList<String>();
        MainHomeOne.OnIcQueryClickListener onIcQueryClickListener;

        public IcQueryShopListAdapter(Context context, boolean isCanSelect) {
            this.context = context;
            this.isCanSelect = isCanSelect;
            infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * A null list is ignored and keeps the current rows; otherwise the rows are replaced by a
         * copy of the given list and the view is told to redraw.
         */
        public void setDataList(List<String> roleList) {
            if (roleList != null) {
                tempListView.clear();
                tempListView.addAll(roleList);
                notifyDataSetChanged();
            }
        }

        public void setOnIcQueryClickListener(MainHomeOne.OnIcQueryClickListener listener) {
            this.onIcQueryClickListener = listener;
        }

        @Override
        public int getCount() {
            return null != tempListView ? tempListView.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null != tempListView ? tempListView.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class ViewHolder {
            RecyclerView id_recyclerview;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = null;
            ViewHolder childHolder = null;
            if (null == convertView) {
                childHolder = new ViewHolder();
                view = infalInflater.inflate(R.layout.user_collect_list_item, null);
                childHolder.id_recyclerview = (RecyclerView) view.findViewById(R.id.id_recyclerview);
                // The RecyclerView is set up only when a row is first inflated; a reused
                // convertView keeps the adapter it was given at that time.
                initRecyclerViwe(childHolder.id_recyclerview, position);

                view.setTag(childHolder);
            } else {
                view = convertView;
                childHolder = (ViewHolder) view.getTag();
            }

            return view;
        }


    }

    /**
     * Loads nothing: each callback waits, then reports result code 0 to the layout so it hides its
     * indicator. Refresh waits 500 ms and load-more waits 1000 ms.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {

        /**
         * The anonymous Handler is bound to the looper of the calling thread, and the message sent
         * to it runs handleMessage there after the delay.
         */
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
