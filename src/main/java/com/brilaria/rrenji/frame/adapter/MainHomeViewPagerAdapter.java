/*
 * Keeps fragments and their tab titles in two parallel lists filled by addFrag, and serves them to
 * a ViewPager by position.
 */
package com.brilaria.rrenji.frame.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页分类页面适配器，标题给 TabLayout.setupWithViewPager 使用
 */
public class MainHomeViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Only addFrag adds to these two lists, and it adds to both, so index i of one always matches
     * index i of the other. Add every page before attaching the adapter, since getCount reads the
     * current size.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public MainHomeViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    public void addFrag(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
