/*
 * Hosts the app's four main pages in a pager driven by a bottom tab bar. initUI builds the
 * fragment list, then the pager adapter over it, then the tabs. This order matters because the
 * pager needs the fragments and tab clicks switch pager pages. A tab click changes page only when
 * it differs from the current page, and then posts the new index on EventBus. Exiting with back
 * takes two presses within 2 seconds. A force-exit event with message 0 turns off auto login,
 * saves the user info and shows a dialog whose confirm button exits the app.
 */
package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

import butterknife.Bind;

import com.quadatra.widget.viewpager.NotMoveViewPager;
import com.brilaria.rrenji.R;
import com.brilaria.rrenji.frame.adapter.MainViewpagerAdapter;
import com.brilaria.rrenji.frame.fragment.MainHomeFragment;
import com.brilaria.rrenji.frame.fragment.MainMineFragment;
import com.brilaria.rrenji.frame.fragment.MainOrderFragment;
import com.brilaria.rrenji.frame.fragment.MainTechFragment;
import com.brilaria.rrenji.frame.widget.MainBottomTabView;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.module.event.ForceExitEvent;
import com.brilaria.rrenji.module.event.MainFragementEvent;
import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;
import com.brilaria.rrenji.toolsbox.programutls.ProgramSaveInfoUtils;
import com.brilaria.rrenji.toolsbox.systemutils.ApplicationUtils;
import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;
import com.brilaria.rrenji.zother.updata.UpdateUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面
 *
 */
public class MainActivity extends BaseActivity {
	@Bind(R.id.frg_main_viewpager)
	NotMoveViewPager mViewPager;
	@Bind(R.id.frg_main_tab)
	MainBottomTabView tabView;

	private MainViewpagerAdapter adapter;
	/**
	 * The fragment order must match the tab order in resetBottomTab, because a tab's index is used
	 * directly as the pager page.
	 */
	private List<Fragment> fragments;

	public static void navToMainActivity(Context context) {
		Intent intent = new Intent(context, MainActivity.class);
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
		return R.layout.main_activity;
	}

	@Override
	protected void initUI(Bundle savedInstanceState) {
		initFragments();
		initViewPager();
		resetBottomTab();
		UpdateUtils.update(this);
	}

	/**
	 * 初始化页面
	 */
	private void initFragments() {
		fragments = new ArrayList<>();
		fragments.add(new MainHomeFragment());
		fragments.add(new MainTechFragment());
		fragments.add(new MainOrderFragment());
		fragments.add(new MainMineFragment());
	}

	/**
	 * 初始化ViewPager
	 */
	private void initViewPager() {
		// With four fragments the limit is 3, so every page stays alive and switching tabs never
		// recreates a fragment.
		mViewPager.setOffscreenPageLimit(fragments.size() - 1);
		adapter = new MainViewpagerAdapter(getSupportFragmentManager(), fragments);
		mViewPager.setAdapter(adapter);
	}

	/**
	 * 重置底部菜单
	 */
	private void resetBottomTab() {
		List<MainBottomTabView.TabModel> tabModels = new ArrayList<>();
		tabModels.add(new MainBottomTabView.TabModel("首页", new MainBottomTabView.IconState("", "", R.drawable.main_tab_home)));
		tabModels.add(new MainBottomTabView.TabModel("发现", new MainBottomTabView.IconState("", "", R.drawable.main_tab_target)));
		tabModels.add(new MainBottomTabView.TabModel("晒单", new MainBottomTabView.IconState("", "", R.drawable.main_tab_contact)));
		tabModels.add(new MainBottomTabView.TabModel("我的", new MainBottomTabView.IconState("", "", R.drawable.main_tab_mine)));

		tabView.init(tabModels);
		tabView.setListener(new MainBottomTabView.TabClickListener() {
			@Override
			public void itemClick(int position) {
				final int localPosition = position;
				// currPosition starts at 0, which matches the pager's first page, so tapping the
				// first tab at startup does nothing. A repeated tap on the current tab posts no
				// event.
				if (currPosition != localPosition) {
					currPosition = localPosition;
					// Passing false makes the switch instant, with no scroll through the pages in
					// between.
					mViewPager.setCurrentItem(localPosition, false);
					EventBus.getDefault().post(new MainFragementEvent(localPosition));
				}
			}
		});
	}

	private boolean isDoubleClickExit = false;
	private int currPosition;

	@Override
	public void onBackPressed() {
		// The first press sets the flag, shows a toast, and schedules the flag to clear after 2000
		// ms. A second press inside that window finds the flag set and exits the app.
		if (isDoubleClickExit) ApplicationUtils.exitApp();
		else {
			isDoubleClickExit = true;
			showShortToast(getString(R.string.toast_double_click_logout));
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					isDoubleClickExit = false;
				}
			}, 2000);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void resultForceOut(ForceExitEvent result) {
		// Only a message value of 0 is handled; any other value is ignored.
		if (result.getMsg() == 0) {
			UserConfigEntity.getInstance().setAudoLogin(false);
			ProgramSaveInfoUtils.saveLastUserInfo();
			LogUtils.I("roy", "强制退出，保存数据：" + UserConfigEntity.getInstance());
			DialogUtils.get().showPositiveDialog(getActivity(), "您的账号，在别的设备上登录！", getActivity()
					.getString(R.string.account_submit), new DialogUtils.TipsCallBack() {
						@Override
						public void positiveClick() {
							ApplicationUtils.exitApp();
							getActivity().finish();
						}
					}
			);
		}
	}
}
