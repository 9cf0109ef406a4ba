/*
 * Hosts the home screen: a fixed five-tab pager of category fragments, a customer-service icon,
 * and an EventBus subscriber that forwards network responses to the matching tab. initUI registers
 * on the bus, builds the pager and tabs, and posts a BaiChuan request keyed by the device's
 * Android ID; reset unregisters. Responses arrive on the main thread and are relayed by calling
 * the stored child fragments directly, so those fields must be set before any event is handled.
 * Category-list responses are dispatched by their eventTag, which each tab supplies when it makes
 * its request.
 */
package com.brilaria.rrenji.frame.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetDataControl;
import com.brilaria.rrenji.frame.activity.AccountNewLoginActivity;
import com.brilaria.rrenji.frame.adapter.MainHomeViewPagerAdapter;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.module.internet.data.DataAd;
import com.brilaria.rrenji.module.internet.data.DataBaiChuan;
import com.brilaria.rrenji.module.internet.data.DataCategoryTypeList;
import com.brilaria.rrenji.module.internet.data.DataRecommendList;
import com.brilaria.rrenji.module.internet.data.DataTodayBanners;
import com.brilaria.rrenji.module.internet.data.DataTodayPublishList;
import com.brilaria.rrenji.toolsbox.ioutils.PreferencesUtils;
import com.brilaria.rrenji.toolsbox.programutls.ProgramSaveInfoUtils;
import com.brilaria.rrenji.toolsbox.systemutils.AndroidUtils;
import com.brilaria.rrenji.zother.im.init.LoginSampleHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainHomeFragment extends BaseLazyLoadFragment {

    /*******************************注解**************************************/
    @Bind(R.id.tabs)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Bind(R.id.mi_home_icon_layout)
    LinearLayout mi_home_icon_layout;

    /*******************************其他类*************************************/
    MainHomeOne mainHomeOne;
    /**
     * Kept as fields so the bus handlers below can relay responses to each tab.
     */
    MainHomeTwo mainHomeTwo;
    MainHomeThree mainHomeThree;
    MainHomeFour mainHomeFour;
    MainHomeFive mainHomeFive;

    @Override
    protected Fragment getFragment() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.main_fragment_home;
    }

    @Override
    protected void initUI(Bundle savedInstanceState, View contentView) {
        // Paired with the unregister in reset; without it none of the subscriber methods below
        // would receive events.
        EventBus.getDefault().register(this);
        initView();
        DataBaiChuan.Request request = new DataBaiChuan.Request();
        // The same Android ID is stored as "phoneid" when the response reports success.
        request.deviceId = AndroidUtils.getAndroidID(getContext());
        request.pwd = "YOUR_BAICHUAN_PASSWORD";
        NetDataControl.POST_BAICHUAN(request);

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    protected void loadData() {

    }

    @Override
    protected void reset() {
        super.reset();
        EventBus.getDefault().unregister(this);

    }

    private void initView() {
        initViewPager(viewPager);
        // Runs after initViewPager has set the adapter, so the tabs take their titles from the
        // pages added there.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

    }

    //初始化Adapter适配器
    private void initViewPager(ViewPager mViewPager) {
        MainHomeViewPagerAdapter adapter = new MainHomeViewPagerAdapter(getChildFragmentManager());

        // Pages are added in tab order; each gets an "id" argument matching its index, 0 to 4.
        mainHomeOne = new MainHomeOne();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("id", 0);
        mainHomeOne.setArguments(bundle1);
        adapter.addFrag(mainHomeOne, "推荐");

        mainHomeTwo = new MainHomeTwo();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("id", 1);
        mainHomeTwo.setArguments(bundle2);
        adapter.addFrag(mainHomeTwo, "iPhone");

        mainHomeThree = new MainHomeThree();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("id", 2);
        mainHomeThree.setArguments(bundle3);
        adapter.addFrag(mainHomeThree, "安卓");

        mainHomeFour = new MainHomeFour();
        Bundle bundle4 = new Bundle();
        bundle4.putInt("id", 3);
        mainHomeFour.setArguments(bundle4);
        adapter.addFrag(mainHomeFour, "笔记本");

        mainHomeFive = new MainHomeFive();
        Bundle bundle5 = new Bundle();
        bundle5.putInt("id", 4);
        mainHomeFive.setArguments(bundle5);
        adapter.addFrag(mainHomeFive, "配件");


        viewPager.setAdapter(adapter);
        // With five pages and a limit of 4, the current page plus four neighbours covers every
        // page, so no tab fragment is dropped while swiping.
        viewPager.setOffscreenPageLimit(4);

    }

    @OnClick(R.id.mi_home_icon_layout)
    public void im() {
        // A logged-in user gets the chat screen for the service contact; anyone else is sent to
        // the login screen.
        if (isLogin()) {
            EServiceContact serviceContact = new EServiceContact("人人机科技", 0);
            YWIMKit mIMKit = LoginSampleHelper.getInstance().getIMKit();
            //开始接待
            Intent intent = mIMKit.getChattingActivityIntent(serviceContact);
            startActivity(intent);
        } else {
            AccountNewLoginActivity.navToLoginActivity(getActivity());
        }
    }

    /**
     * 检测是否登录
     *
     * @return
     */
    private boolean isLogin() {

        //检测本地是否有用户信息
        ProgramSaveInfoUtils.getLastUserInfo();
        boolean isUserLogin;
        // The result is only the auto-login flag of the shared UserConfigEntity; the value
        // returned by getLastUserInfo is not used.
        if (UserConfigEntity.getInstance().isAudoLogin()) {
            isUserLogin = true;
        } else {
            isUserLogin = false;
        }
        return isUserLogin;

    }

    /**
     * This and the next three handlers forward recommend, today-publish, banner and ad responses
     * to the first tab only.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultDataRecommendList(DataRecommendList.Response response) {
        mainHomeOne.resultDataRecommendList(response);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultGET_HOME_TODAY_PULISH_LISTt(DataTodayPublishList.Response response) {
        mainHomeOne.resultGET_HOME_TODAY_PULISH_LIST(response);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultGET_HOME_BANNER_LIST(DataTodayBanners.Response response) {
        mainHomeOne.resultGET_HOME_BANNER_LIST(response);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultDataAd(DataAd.Response response) {
        mainHomeOne.refreshActivitys(response);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultGET_CATEGORY_TYPE_LIST(DataCategoryTypeList.Response response) {
        // The tag selects the tab: 1 goes to the second tab, 2 to the third, 3 to the fourth, and
        // 4 to the fifth. For example, MainHomeThree requests with tag 2L, so its response comes
        // back to it here. Any other tag is dropped.
        if (response.eventTag == 1L) {
            mainHomeTwo.resultGET_CATEGORY_TYPE_LIST(response);
        }
        if (response.eventTag == 2L) {
            mainHomeThree.resultGET_CATEGORY_TYPE_LIST(response);
        }
        if (response.eventTag == 3L) {
            mainHomeFour.resultGET_CATEGORY_TYPE_LIST(response);
        }
        if (response.eventTag == 4L) {
            mainHomeFive.resultGET_CATEGORY_TYPE_LIST(response);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultDataBaiChuan(DataBaiChuan.Response response) {
        // Only a code of "0" stores the device ID; any other code leaves preferences unchanged.
        if (response.code.equals("0")) {
            PreferencesUtils.put("phoneid", AndroidUtils.getAndroidID(getContext()));
        }
    }
}
