/*
 * Delays a fragment's loadData until its view exists and it is the visible page, whichever happens
 * last. onViewCreated and setUserVisibleHint both try lazyLoad. A flag ensures one load per view
 * lifetime, and onDestroyView resets it.
 */
package com.brilaria.rrenji.frame.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * 懒加载：页面第一次对用户可见（ViewPager 的 setUserVisibleHint(true)）且界面已创建时调用一次 loadData()。
 * 不在这里注册 EventBus，需要的子类自己注册。
 */
public abstract class BaseLazyLoadFragment extends BaseFragment {

    private boolean isViewCreated;
    private boolean isDataLoaded;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager may call this before the view exists; lazyLoad then waits for onViewCreated.
        lazyLoad();
    }

    private void lazyLoad() {
        if (isViewCreated && !isDataLoaded && getUserVisibleHint()) {
            // Set before loadData, so later visibility changes skip the call until onDestroyView
            // clears it.
            isDataLoaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 界面重建后再次可见时重新加载
        isViewCreated = false;
        isDataLoaded = false;
    }

    /**
     * 第一次可见时加载数据
     */
    protected abstract void loadData();
}
