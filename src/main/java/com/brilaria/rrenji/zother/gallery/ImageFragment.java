/*
 * Shows one zoomable image per pager page. A local file loads directly; anything else loads
 * through a progress-reporting loader while a placeholder stands in. initUI reads both URLs from
 * the arguments and only then calls initWidget, which attaches the zoom helper with tap-to-close
 * and a long-press menu before starting the Glide loads. Download progress reaches the views
 * through ProgressHandler, and the menu's save item writes the visible part of the photo to the
 * user image folder and the system gallery.
 */
package com.brilaria.rrenji.zother.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.brilaria.rrenji.R;
import com.brilaria.rrenji.frame.fragment.BaseFragment;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;
import com.brilaria.rrenji.toolsbox.viewutils.ToastUtils;
import com.brilaria.rrenji.zother.gallery.progressglide.ProgressModelLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageFragment extends BaseFragment {

    @Bind(R.id.item_frg_image_default)
    ImageView defaultImg;
    @Bind(R.id.item_frg_image_photo)
    PhotoView mPhotoView;
    @Bind(R.id.item_frg_image_progress)
    ProgressBar progress;

    private String mImgURL;
    private PhotoViewAttacher mAttacher;
    /**
     * Placeholder URL from IMAGE_DEFAULT_URL, shown in defaultImg while a remote photo downloads.
     */
    private String mDefaultURL;
    private boolean isSavePic;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables the long-press save menu that initWidget installs.
        isSavePic=true;
    }

    @Override
    protected Fragment getFragment() {
        return this;
    }


    @Override
    protected int getLayout() {
        return R.layout.gallery_fragment_image;
    }

    @Override
    protected void initUI(Bundle savedInstanceState, View view) {
        Bundle args = getArguments();
        // Without arguments nothing is loaded and no tap or long-press handlers are attached.
        if (args != null) {
            mImgURL = args.getString("IMAGE_URL");
            mDefaultURL=args.getString("IMAGE_DEFAULT_URL");

            LogUtils.I("Leo",mImgURL);
            initWidget();
        }
    }

    private void initWidget() {
        mAttacher = new PhotoViewAttacher(mPhotoView);
        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // A single tap on the photo closes the hosting activity.
                getActivity().finish();
            }
        });

        if (isSavePic) {
            mAttacher.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showMenu();
                    return false;
                }
            });
        }

        try {
            //1 加载本地文件 file://storage/emulated/0/DCIM/50.jpg
            if (new File(mImgURL).exists()) {
                Glide.with(this).load(mImgURL).error(R.mipmap.gallery_item_gallery_default_error).into(mPhotoView);
            } else {
                Glide.with(this).load(mDefaultURL).into(defaultImg);
                //2 加载网络文件
                Glide.with(this).using(new ProgressModelLoader(new ProgressHandler(getActivity(), progress, defaultImg))).
                        load(mImgURL).error(R.mipmap.gallery_item_gallery_default_error).into(mPhotoView);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 显示菜单
     */
    private void showMenu() {
        new MaterialDialog.Builder(getActivity())
                .items(R.array.pic_menu)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        handlerItem(position);
                    }
                }).show();
    }

    /**
     * 处理指定项
     */
    private void handlerItem(int which) {
        // Position 0 is the first entry of the pic_menu array, the save item; other positions do
        // nothing.
        switch (which) {
            case 0://保存
                // mPhotoView is nulled in onDestroy. Only the part of the photo now on screen is
                // saved, so a zoomed view saves the zoomed region.
                if (mPhotoView != null)
                    saveImageToGallery(getActivity(), mPhotoView.getVisibleRectangleBitmap());
                break;
        }

    }


    /**
     * 保存图片到本地相册
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        if (bmp == null || context == null)
            return;

        // 首先保存图片
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(UserConfigEntity.getInstance().getUserPath().getUserImgPath(), fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // A failed write is logged and returns before the gallery step, so no success toast
            // appears.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // 其次把文件插入到系统图库
        try {
            // A failure here is only logged; the scan broadcast and the success toast still
            // follow.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));

        ToastUtils.showToast(context, "保存成功");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping these references lets the attacher and photo view be collected once the
        // fragment is destroyed.
        mAttacher = null;
        mPhotoView = null;
    }

    /**
     * Receives download progress on the main looper, so messages posted from loader threads may
     * touch the views. The activity is held weakly, and updates stop once it is gone.
     */
    private static class ProgressHandler extends Handler {
        private final WeakReference<Activity> mActivity;
        private final ProgressBar txtProgress;
        private final ImageView imageView;

        public ProgressHandler(Activity activity, ProgressBar txtProgress, ImageView imageView) {
            super(Looper.getMainLooper());
            mActivity = new WeakReference<Activity>(activity);
            this.txtProgress = txtProgress;
            this.imageView = imageView;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        int bytesRead = msg.arg1;
                        int totalBytes = msg.arg2;

                        // An unknown or zero total would divide by zero, so the update is skipped.
                        if (totalBytes <= 0)
                            break;
                        // arg1 is bytes read and arg2 is total bytes; multiplying by a long avoids
                        // int overflow on large files. For example, 512 of 1024 bytes gives 50, so
                        // the bar and placeholder stay visible. At 98 the placeholder hides while
                        // the bar stays, and from 99 on both hide.
                        int percent = (int) ((bytesRead * 100L) / totalBytes);

                        txtProgress.setProgress(percent);
                        txtProgress.setVisibility(percent < 99 ? View.VISIBLE : View.GONE);
                        imageView.setVisibility(percent >= 98 ? View.GONE : View.VISIBLE);

                        break;
                }
            }
        }
    }
}
