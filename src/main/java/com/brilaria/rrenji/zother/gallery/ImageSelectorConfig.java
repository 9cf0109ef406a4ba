/*
 * Collects image-picker options in one shared instance and turns them into an Intent for a picker
 * activity, by default GalleryActivity. create returns the same static object every time, and each
 * setter returns that object. Options set in one use therefore stay in place for the next unless
 * set again. start builds the Intent from the current options and launches it for a result.
 */
package com.brilaria.rrenji.zother.gallery;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.brilaria.rrenji.zother.gallery.bean.ImageBean;

import java.util.ArrayList;

public class ImageSelectorConfig {

    public static final String KEY_EXTRA_RESULT = "key_extra_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    // 启动照相机
    private boolean mShowCamera;

    // 最多选择图片的个数
    private int mMaxCount = 9;

    // 默认为单选
    private int mMode = MODE_SINGLE;

    // 原始数据集
    private ArrayList<ImageBean> mOriginData;

    private static ImageSelectorConfig config;

    public static ImageSelectorConfig create() {
        if (config == null)
            config = new ImageSelectorConfig();
        return config;
    }

    public ImageSelectorConfig showCamera(boolean isShow) {
        this.mShowCamera = isShow;
        // Returns the shared instance, which is this object whenever it came from create.
        return config;
    }

    public ImageSelectorConfig count(int max) {
        this.mMaxCount = max;
        return config;
    }

    public ImageSelectorConfig single() {
        mMode = MODE_SINGLE;
        return config;
    }

    public ImageSelectorConfig multi() {
        mMode = MODE_MULTI;
        return config;
    }

    public ImageSelectorConfig origin(ArrayList<ImageBean> originData) {
        this.mOriginData = originData;
        return config;
    }

    public void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(createIntent(fragment.getActivity()), requestCode);
    }

    /**
     * Launches the given activity class instead of GalleryActivity, always with request code 0.
     */
    public void start(Fragment fragment, Class<?> cls, long docEntry) {

        Intent intent=createIntent(fragment.getActivity(),cls);
        fragment.startActivityForResult(intent,0);
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(createIntent(activity), requestCode);
    }

    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";



    private Intent createIntent(Activity activity) {
        return createIntent(activity, GalleryActivity.class);
    }

    private Intent createIntent(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(EXTRA_SHOW_CAMERA, mShowCamera);
        intent.putExtra(EXTRA_SELECT_COUNT, mMaxCount);
        // The default selection extra is added only after origin has supplied a list; the
        // ArrayList travels as a Serializable extra.
        if (mOriginData != null) {
            intent.putExtra(EXTRA_DEFAULT_SELECTED_LIST, mOriginData);
        }
        intent.putExtra(EXTRA_SELECT_MODE, mMode);

        return intent;
    }

}
