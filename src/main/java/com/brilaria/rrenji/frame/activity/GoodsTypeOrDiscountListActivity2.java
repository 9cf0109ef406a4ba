/*
 * Shows a list of goods that the caller supplies. navToMainActivity stores the list in the
 * launching Intent under "key", getIntentData reads it back into Datas, and initView hands it to
 * the inner adapter. The adapter renders each item as a row with an image, text fields, current
 * and original price, the saving between them, and a badge. Tapping a row resolves its position
 * through the list view and opens the goods details screen with that item's goods code.
 * Pull-to-refresh and load-more only close their indicators after a delay; they fetch no data.
 */
package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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

public class GoodsTypeOrDiscountListActivity2 extends BaseActivity {

	@Bind(R.id.ic_query_list_shop_List)
	PullableListView ic_query_list_shop_List;
	@Bind(R.id.refresh_listview_layout)
	PullToRefreshLayout refreshLayout;

	@Bind(R.id.oa_crm_custom_drawerlayout)
	DrawerLayout oa_crm_custom_drawerlayout;

	@Bind(R.id.oa_crm_custom_select)
	RelativeLayout oa_crm_custom_select;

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
	TextView oa_crm_custom_left_reset;

	@Bind(R.id.oa_crm_custom_left_click_wancheng)
	TextView oa_crm_custom_left_click_wancheng;

	IcQueryShopListAdapter icQueryShopListAdapter;
	int brandId;
	/**
	 * Starts empty and is replaced by the list from the Intent. itemClick indexes into this list
	 * with adapter positions, which works because the adapter holds a copy with the same items in
	 * the same order.
	 */
	private List<DataRecommendList.AllBean> Datas = new ArrayList<>();

	/**
	 * The list travels as a Serializable extra, so the caller must pass a serializable List such
	 * as an ArrayList; otherwise the cast below throws ClassCastException. getIntentData casts the
	 * value back to ArrayList.
	 */
	public static void navToMainActivity(Context context, List<DataRecommendList.AllBean> allBean) {
		Intent intent = new Intent(context, GoodsTypeOrDiscountListActivity2.class);
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("key", (Serializable) allBean);
		intent.putExtras(mBundle);
		context.startActivity(intent);
	}

	@Override
	protected void getIntentData() {
		// If the activity is started without a "key" extra, this yields null. setDataList then
		// ignores it, and the list stays empty.
		Datas = (ArrayList<DataRecommendList.AllBean>) getIntent().getSerializableExtra("key");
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

	private void initView() {

		search_bottom.setVisibility(View.GONE);
		ic_query_list_shop_List.setVisibility(View.VISIBLE);
		// The activity is passed as the context for the adapter's LayoutInflater. The false fills
		// isCanSelect.
		icQueryShopListAdapter = new IcQueryShopListAdapter(GoodsTypeOrDiscountListActivity2.this.getActivity(), false);
		ic_query_list_shop_List.setAdapter(icQueryShopListAdapter);
		// Only itemClick acts; the one and two callbacks are left empty.
		icQueryShopListAdapter.setOnIcQueryClickListener(new MainHomeOne.OnIcQueryClickListener() {
			@Override
			public void two(int position) {

			}

			@Override
			public void one(int position) {

			}

			@Override
			public void itemClick(int position) {
				// The position comes from getPositionForView in the row's click handler. Appending
				// it to "" turns the goods code into a String for the details screen.
				GoodsDetailsActivity.navToMainActivity(GoodsTypeOrDiscountListActivity2.this.getActivity(), "" + Datas.get(position).getGoodsCode());
			}
		});

		refreshLayout.setOnRefreshListener(new MyListener());
		ic_query_list_shop_List.setIsCanLoad(true);
		ic_query_list_shop_List.setIsCanRefresh(true);
		// The data is set after the adapter and listeners are attached, so the first
		// notifyDataSetChanged draws rows that are already clickable.
		icQueryShopListAdapter.setDataList(Datas);
	}

	/**
	 * A ListView adapter over its own copy of the goods list. Rows reuse a ViewHolder stored in
	 * each view's tag, so the child views are looked up only when a row is first inflated.
	 */
	public class IcQueryShopListAdapter extends BaseAdapter {

		private LayoutInflater infalInflater;
		private Context context;
		private boolean isCanSelect = false;
		/**
		 * This is the adapter's own list; setDataList copies elements into it rather than keeping
		 * the caller's list.
		 */
		private List<DataRecommendList.AllBean> tempListView = new ArrayList<>();
		MainHomeOne.OnIcQueryClickListener onIcQueryClickListener;

		public IcQueryShopListAdapter(Context mCon, boolean isCanSelect) {
			context = mCon;
			this.isCanSelect = isCanSelect;
			this.infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		/**
		 * A null list is ignored and the previous rows stay. Otherwise the contents are replaced
		 * and the list view is told to redraw.
		 */
		public void setDataList(List<DataRecommendList.AllBean> roleList) {
			if (roleList != null) {
				tempListView.clear();
				tempListView.addAll(roleList);
				notifyDataSetChanged();
			}
		}

		//事件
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
			return position;
		}

		class ViewHolder {
			//整行点击区域
			View sdfsdfsdfsdf;

			ImageView new_status;

			//商品头像
			ImageView goods_type_image;

			//商品描述
			TextView goods_type_size, goods_type_color, goods_type_desc, goods_type_desc1, goods_type_desc2, goods_type_desc3, goods_type_desc4, goods_type_desc5, goods_type_desc6, price_jieyue_jine;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// The item is read before any view work, so a position beyond the list throws
			// IndexOutOfBoundsException.
			final DataRecommendList.AllBean childData = tempListView.get(position);
			ViewHolder childHolder = null;

			// A new row is inflated and its views are looked up once. The holder then goes into
			// the tag, so recycled rows skip these lookups.
			if (convertView == null) {
				childHolder = new ViewHolder();
				convertView = infalInflater.inflate(R.layout.goods_type_or_discount_list_item, null);
				childHolder.sdfsdfsdfsdf = convertView.findViewById(R.id.sdfsdfsdfsdf);

				childHolder.new_status = (ImageView) convertView.findViewById(R.id.new_status);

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

				childHolder.sdfsdfsdfsdf.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The position is looked up from the clicked view at click time, not
						// captured when the row was made. The listener is attached only once per
						// inflated row, and it stays correct after the row is recycled for another
						// item.
						if (onIcQueryClickListener != null) onIcQueryClickListener.itemClick(ic_query_list_shop_List.getPositionForView(v));
					}
				});
				convertView.setTag(childHolder);
			} else {
				// A recycled row reuses its holder. Every field below is set again on each call,
				// so nothing from the previous item shows through.
				childHolder = (ViewHolder) convertView.getTag();
			}

			//头像
			GlideUtils.getInstance().loadIcon(getActivity(), childData.getDiscoverImg(), R.mipmap.main_recommed_today, childHolder.goods_type_image);
			//描述
			childHolder.goods_type_size.setText(childData.getMemory());
			childHolder.goods_type_color.setText(childData.getColor());
			childHolder.goods_type_desc.setText(childData.getGoodsName());

			childHolder.goods_type_desc1.setText(childData.getGoodsModel());

			childHolder.goods_type_desc2.setVisibility(View.GONE);

			childHolder.goods_type_desc3.setVisibility(View.GONE);
			childHolder.goods_type_desc4.setVisibility(View.GONE);
			// Both prices are shown with a yuan sign prefix. The original price below is struck
			// through.
			childHolder.goods_type_desc5.setText("￥" + childData.getGoodsPrice() + "");
			childHolder.goods_type_desc6.setText("￥" + childData.getOriginalPrice() + "");
			//设置中划线
			childHolder.goods_type_desc6.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			// The saving is the original price minus the current price; for example, an original
			// of 1999 and a price of 1799 show 200. If the prices are text, a non-integer value
			// such as "1799.00" makes Integer.valueOf throw NumberFormatException.
			int jieyeu = Integer.valueOf(childData.getOriginalPrice()) - Integer.valueOf(childData.getGoodsPrice());
			childHolder.price_jieyue_jine.setText(String.valueOf(jieyeu));

			//设置角标
			childHolder.new_status.setVisibility(View.VISIBLE);
			// A recycled row may have hidden this badge, so it is made visible first. Values other
			// than 2 to 5, such as 0 or 1, hide it.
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
			return convertView;
		}
	}


	public interface OnIcQueryClickListener {
		void inStanceInquery(int position);

		void addInquery(int position);

		void itemClick(int position);
	}


	/**
	 * Neither callback reloads data. Each one posts a delayed message to a new Handler on the
	 * calling thread's looper and then tells the layout to finish. A refresh finishes after 500
	 * ms, a load-more after 1000 ms.
	 */
	class MyListener implements PullToRefreshLayout.OnRefreshListener {
		@Override
		public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
			// The message's content is ignored. Only the delay matters, so the spinner shows
			// briefly before refreshFinish closes it.
			new Handler() {
				@Override
				public void handleMessage(Message msg) {
					pullToRefreshLayout.refreshFinish(0);
				}
			}.sendEmptyMessageDelayed(0, 500);
		}

		@Override
		public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
			// Load-more behaves the same way with a 1000 ms delay, and it calls loadmoreFinish
			// instead.
			new Handler() {
				@Override
				public void handleMessage(Message msg) {
					pullToRefreshLayout.loadmoreFinish(0);
				}
			}.sendEmptyMessageDelayed(0, 1000);
		}
	}
}
