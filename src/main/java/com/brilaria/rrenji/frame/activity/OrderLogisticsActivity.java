/*
 * Shows an order's shipment tracking in a WebView. initUI looks up the WebView and requests
 * tracking for the order id taken from the launch Intent. The reply arrives on the main thread as
 * an EventBus event, which shows the order number and loads the returned tracking URL, or closes
 * the screen when that URL is not an http(s) address. A pull-to-refresh list path is also defined:
 * a header view, an adapter over placeholder strings, and a listener that ends each refresh or
 * load after a fixed delay.
 */
package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetUserControl;
import com.brilaria.rrenji.frame.fragment.MainHomeOne;
import com.brilaria.rrenji.frame.widget.CommonTitleView;
import com.brilaria.rrenji.module.internet.user.UserTarckList;

import java.util.ArrayList;
import java.util.List;

import jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout;
import jp.sinya.refreshlibrary.pullableview.PullableListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单物流详情
 */
public class OrderLogisticsActivity extends BaseActivity {

	// 获取参数
	String OrderId = "1000000000000010";

	/**
	 * Stores the id under the same key that getIntentData reads.
	 */
	public static void navToMainActivity(Context context, String goodsId) {
		Intent intent = new Intent(context, OrderLogisticsActivity.class);
		intent.putExtra("OrderId", goodsId);
		context.startActivity(intent);
	}

	@Override
	protected void getIntentData() {
		OrderId = getIntent().getStringExtra("OrderId");
	}

	@Override
	protected Activity getActivity() {
		return this;
	}

	@Override
	protected int getLayout() {
		return R.layout.order_logistics_list_top2;
	}

	@Override
	protected void initUI(Bundle savedInstanceState) {
		setWebview();
	}

	/**
	 * Runs on the main thread, so it can update the bound text and the WebView directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void resultGET_TRACK(UserTarckList.Response result) {
		// 顺丰标准的时候显示
		order_shunfeng_normal_code.setText("订单号：" + OrderId);

		// TODO 顺丰高端
		String expressUrl=result.result.expressUrl;
		
		// A null or non-http URL makes initWebView finish the activity instead of leaving an empty
		// page.
		initWebView(expressUrl);
	}

	private void setWebview() {
		// TODO 加载物流
		mIdWebview = (WebView) findViewById(R.id.servercode_top_webview);
		// mIdWebview is looked up with findViewById above rather than bound by Butter Knife. It
		// must be set before this request goes out so resultGET_TRACK finds it non-null.
		NetUserControl.GET_TRACK(OrderId);
	}

	private void initWebView(String mUrl) {
		mIdWebview.setWebViewClient(new SapWebViewClient());
		mIdWebview.setWebChromeClient(new SapWebChromeClient());

		WebSettings webSettings = mIdWebview.getSettings();
		// These settings are applied before loadUrl, so the first page load already runs with
		// them.
		webSettings.setJavaScriptEnabled(true);
		// 把H5存储功能打开
		webSettings.setDomStorageEnabled(true);
		// 1024 * 1024 * 8 = 8388608 bytes, an 8 MiB cap on the app cache.
		// setAppCacheMaxSize/setAppCachePath/setAppCacheEnabled are gone from the SDK since API 33 (app cache removed).
		// The cache goes under the app's own data directory, named after its package.
		String appCachePath = "/data/data/" + getPackageName() + "/cache";
		webSettings.setAllowFileAccess(true);
		// LOAD_DEFAULT uses cached responses only as far as the HTTP cache headers allow.
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		if(!TextUtils.isEmpty(mUrl) && mUrl.startsWith("http")){
			mIdWebview.loadUrl(mUrl);
		}else{
			finish();
		}
		
	}

	/**
	 * shouldOverrideUrlLoading returns the default false, which keeps link clicks inside this
	 * WebView instead of handing them to another app.
	 */
	class SapWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Makes the WebView visible once a page has finished loading. The null check avoids a
			// crash if the field is unset.
			if (null != mIdWebview) {
				mIdWebview.setVisibility(View.VISIBLE);
			}
		}

	}

	class SapWebChromeClient extends WebChromeClient {
		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}

		@Override
		public void onReceivedIcon(WebView view, Bitmap icon) {
			super.onReceivedIcon(view, icon);
		}

		@Override
		public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
			super.onReceivedTouchIconUrl(view, url, precomposed);
		}

	}

	/**
	 * Set by setWebview, not by the binder, unlike the two annotated fields below.
	 */
	WebView mIdWebview;
	@Bind(R.id.order_shunfeng_normal_code)
	TextView order_shunfeng_normal_code;
	@Bind(R.id.progress_logistics_title)
	CommonTitleView progress_logistics_title;
	PullableListView ic_query_list_shop_List;
	PullToRefreshLayout refreshLayout;

	/**
	 * Requires ic_query_list_shop_List, refreshLayout and the bound title view to be non-null. The
	 * header is added before the adapter, and eleven empty strings (4 + 4 + 3) give the list
	 * eleven placeholder rows.
	 */
	private void initView() {
		progress_logistics_title.setTitleStr("物流详情");// 标题
		ic_query_list_shop_List.setVisibility(View.VISIBLE);
		initListViewHeadView();// listView设置Head
		// 适配器
		final IcQueryShopListAdapter icQueryShopListAdapter = new IcQueryShopListAdapter(getActivity(), false);
		ic_query_list_shop_List.setAdapter(icQueryShopListAdapter);
		// 上拉加载下来刷新监听
		refreshLayout.setOnRefreshListener(new MyListener());
		ic_query_list_shop_List.setIsCanLoad(true);
		ic_query_list_shop_List.setIsCanRefresh(true);

		// 模拟数据
		List<String> ist = new ArrayList<String>();
		ist.add("");	ist.add("");	ist.add("");	ist.add("");
		ist.add("");	ist.add("");	ist.add("");	ist.add("");
		ist.add("");	ist.add("");	ist.add("");
		icQueryShopListAdapter.setDataList(ist);
	}

	/**
	 * Each callback builds a Handler on the calling thread and posts a delayed empty message. When
	 * the message arrives, the handler calls refreshFinish or loadmoreFinish with 0. The delay is
	 * 500 ms for a refresh and 1000 ms for a load-more.
	 */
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

	// listview头
	private void initListViewHeadView() {
		// Inflates the same layout used as this activity's content view and adds it as the list
		// header. It is called before setAdapter, which older ListView versions require for header
		// views.
		final View convertView = View.inflate(getActivity(), R.layout.order_logistics_list_top2, null);
		ic_query_list_shop_List.addHeaderView(convertView);
	}

	public interface OnIcQueryClickListener {
		void addInquery(int position);

		void inStanceInquery(int position);

		void itemClick(int position);

	}

	/**
	 * Row adapter over a private copy of the strings. setDataList clears and refills the copy,
	 * then notifies the list. A null list is ignored, so the previous rows stay.
	 */
	public class IcQueryShopListAdapter extends BaseAdapter {
		MainHomeOne.OnIcQueryClickListener onIcQueryClickListener;
		private List<String> tempListView = new ArrayList<String>();
		private Context context;//
		private LayoutInflater infalInflater;
		private boolean isCanSelect = false;// 控制选择框的显示

		public IcQueryShopListAdapter(Context context, boolean isCanSelect) {
			this.context = context;
			this.isCanSelect = isCanSelect;
			infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public void setDataList(List<String> roleList) {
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
		public long getItemId(int position) {
			// The position doubles as the row id, so ids are not stable across data changes.
			return position;
		}

		class ViewHolder {
			RecyclerView id_recyclerview;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A recycled row already carries its holder in its tag. A new row is inflated once and
			// tagged so later calls can reuse it.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = infalInflater.inflate(R.layout.order_logistics_list_item2, null);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			return convertView;
		}
	}
}
