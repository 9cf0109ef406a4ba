/*
 * Serves the pages of a fragment list supplied by the caller to a ViewPager by position.
 */
package com.brilaria.rrenji.frame.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页底部四个 tab 对应的页面适配器
 */
public class MainViewpagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference; its current size is the page count.
     */
    private List<Fragment> fragments;

    public MainViewpagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
