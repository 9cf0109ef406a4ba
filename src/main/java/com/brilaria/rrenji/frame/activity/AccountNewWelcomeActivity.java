/*
 * Shows a first-run pager of three full-screen images with a row of indicator images, and opens
 * the main screen when a start button is tapped. initUI first builds the page and indicator lists
 * in init and then attaches the adapter and page listener in initViewPager. That order matters
 * because the adapter reads the page list for its count. Each page change repaints the indicators
 * and toggles which of the two text buttons is visible. clickInto records in shared preferences
 * that the welcome was seen, opens MainActivity and finishes this screen.
 */
package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.brilaria.rrenji.R;

import java.util.ArrayList;
import java.util.List;

public class AccountNewWelcomeActivity extends BaseActivity {


    @Bind(R.id.fragment_account_welcome_viewpager)
    ViewPager viewpager;
    @Bind(R.id.fragment_account_welcome_img1)
    ImageView img1;
    @Bind(R.id.fragment_account_welcome_img2)
    ImageView img2;
    @Bind(R.id.fragment_account_welcome_img3)
    ImageView img3;
    @Bind(R.id.fragment_account_welcome_img4)
    ImageView img4;
    @Bind(R.id.fragment_account_welcome_img5)
    ImageView img5;
    @Bind(R.id.fragment_account_welcome_img6)
    ImageView img6;
    @Bind(R.id.fragment_account_welcome_tv_next)
    TextView tvInto;
    @Bind(R.id.fragment_account_welcome_tv_login)
    TextView tvStart;


    /**
     * Page views shown by the pager, indexed by page position. The adapter reads this list
     * directly and reports zero pages while it is null.
     */
    private List<View> imagViewList;

    /**
     * Indicator images img1 to img6 in that order, so pager position n highlights entry n.
     */
    private List<ImageView> imgIndexList;


    @Override
    protected void getIntentData() {

    }

    /**
     * Starts this screen with no extras, which matches the empty getIntentData.
     */
    public static void navToWelcomeActivity(Context context) {
        Intent intent = new Intent(context, AccountNewWelcomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.account_welcome;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        init();
        initViewPager();
    }


    @SuppressWarnings("deprecation")
    private void init() {
        imagViewList = new ArrayList<View>();
        // Builds one full-screen ImageView per page. Pages 0, 1 and 2 get the welcome_1, welcome_4
        // and welcome_5 drawables as backgrounds.
        for (int i = 0; i < 3; i++) {
            ImageView img = new ImageView(getActivity());
            img.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
            if (i == 0) {
                img.setBackgroundResource(R.drawable.account_welcome_1);
            }
            if (i == 1) {
                img.setBackgroundResource(R.drawable.account_welcome_4);
            }
            if (i == 2) {
                img.setBackgroundResource(R.drawable.account_welcome_5);
            }
            if (i == 3) {
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickInto();
                    }
                });
            }
            imagViewList.add(img);
        }
        // This order must match the page order, because changeIndex picks the indicator by page
        // position.
        imgIndexList = new ArrayList<ImageView>();
        imgIndexList.add(img1);
        imgIndexList.add(img2);
        imgIndexList.add(img3);
        imgIndexList.add(img4);
        imgIndexList.add(img5);
        imgIndexList.add(img6);
    }

    private void initViewPager() {
        viewpager.setAdapter(new WelcomPagerAdapter());
        // Only onPageSelected does work. The other two callbacks are left empty.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //改变索引
                changeIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Resets every indicator to gray and then paints the selected one blue, so exactly one is
     * highlighted. tvInto shows only on page 0 and tvStart only on page 2. For example, moving to
     * page 1 hides both buttons.
     */
    private void changeIndex(int position) {
        for (ImageView view : imgIndexList) {
            view.setBackgroundResource(R.drawable.account_shape_oval_gray);
        }
        imgIndexList.get(position).setBackgroundResource(R.drawable.account_shape_oval_bule);
        if (position != 0) {
            tvInto.setVisibility(View.GONE);
        } else {
            tvInto.setVisibility(View.VISIBLE);
        }
        if (position != 2) {
            tvStart.setVisibility(View.GONE);
        } else {
            tvStart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drops both lists after the base reset. The adapter then reports zero pages because getCount
     * checks for null.
     */
    @Override
    protected void reset() {
        super.reset();
        imgIndexList = null;
        imagViewList = null;
    }

    @OnClick({R.id.fragment_account_welcome_tv_next, R.id.fragment_account_welcome_tv_login})
    public void clickInto() {
        // commit writes key_welcome synchronously, so the flag is stored before navigation and
        // finish run.
        SharedPreferences sp = getActivity().getSharedPreferences("100_mubiao", MODE_PRIVATE);
        sp.edit().putBoolean("key_welcome", true).commit();

        MainActivity.navToMainActivity(context);
        getActivity().finish();
    }


    /**
     * Serves the prebuilt page views directly. instantiateItem adds the view at the given position
     * and returns that same view as the page key. That is why isViewFromObject can compare by
     * identity and destroyItem can remove the view by position.
     */
    private class WelcomPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imagViewList == null ? 0 : imagViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(imagViewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(imagViewList.get(position));
            return imagViewList.get(position);
        }
    }


}
