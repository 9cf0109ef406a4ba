/*
 * Displays a swipeable set of images, one ImageFragment per page, opened at a chosen position with
 * a current/total label. initUI reads the image list, the optional default list and the start
 * position from the Intent extras. Only a non-null image list leads to initWidget, which installs
 * the pager adapter and the page listener.
 */
package com.brilaria.rrenji.zother.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.frame.activity.BaseActivity;
import com.brilaria.rrenji.toolsbox.viewutils.ToastUtils;
import com.brilaria.rrenji.zother.gallery.view.HackyViewPager;

import java.util.ArrayList;

public class ImagesActivity extends BaseActivity {

    @Bind(R.id.aty_image_pager)
    HackyViewPager mPager;
    @Bind(R.id.aty_image_txt)
    TextView mTxt;

    /**
     * 存储图片集合
     */
    public static final String VALUE_IMGS = "VALUE_IMGS";
    /**
     * 存储默认图片集合
     */
    public static final String VALUE_DEFAULT_IMGS = "VALUE_DEFAULT_IMGS";

    /**
     * 选中位置
     */
    public static final String VALUE_POSITION = "VALUE_POSITION";

    private int position;
    private ArrayList<String> imgs;
    private ArrayList<String> defaultImgs;


    @Override
    protected Activity getActivity() {
        return this;
    }


    @Override
    protected void getIntentData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.gallery_activity_images;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // With no Intent or no extras the pager is left without an adapter.
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Defaults to the first page when no position was passed.
            position = bundle.getInt(VALUE_POSITION, 0);
            imgs = bundle.getStringArrayList(VALUE_IMGS);
            defaultImgs = bundle.getStringArrayList(VALUE_DEFAULT_IMGS);

            if (imgs == null) {
                ToastUtils.showToast(this, "没检测到数据");
            } else {
                initWidget();
            }
        }

    }

    private void initWidget() {
        setText(position);
        mPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets its own arguments. A list shorter than the page index omits that
                // key, so a shorter default list leaves that page without a placeholder.
                ImageFragment frg = new ImageFragment();
                Bundle args = new Bundle();
                if (imgs != null && imgs.size() > position)
                    args.putString("IMAGE_URL", imgs.get(position));
                if (defaultImgs != null && defaultImgs.size() > position)
                    args.putString("IMAGE_DEFAULT_URL", defaultImgs.get(position));

                frg.setArguments(args);
                return frg;
            }

            @Override
            public int getCount() {
                // The image list alone sets the page count; defaults are matched to it by index.
                return imgs.size();
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setText(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is already attached, so jumping to a later start page relabels through
        // onPageSelected. The earlier setText covers position 0, where no selection change occurs.
        mPager.setCurrentItem(position);
    }


    private void setText(int position) {
        // Shown one-based: page index 2 of 5 images reads 3/5.
        mTxt.setText((position + 1) + "/" + imgs.size());
    }
}
