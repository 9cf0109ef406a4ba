/*
 * Image picker screen that queries the media store for JPEG and PNG images, shows them in a grid,
 * and returns the chosen images to the caller as a serializable list under key_extra_result.
 * initUI reads the intent options, builds the grid adapter and then starts the loader. The loader
 * callback fills all_images, groups images by parent folder on its first pass, and copies
 * everything into curr_images, the list the grid adapter shows. The folder popup swaps curr_images
 * between all images and one folder's images. Selection state lives in the adapter: single mode
 * returns the first tapped image, multi mode returns on the done button, and a camera shot is
 * appended to the current selection.
 */
package com.brilaria.rrenji.zother.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilaria.rrenji.R;
import com.brilaria.rrenji.frame.activity.BaseActivity;
import com.brilaria.rrenji.frame.activity.BasePermissionActivity;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.toolsbox.systemutils.ScreenUtils;
import com.brilaria.rrenji.toolsbox.viewutils.ToastUtils;
import com.brilaria.rrenji.zother.gallery.adapter.FolderAdapter;
import com.brilaria.rrenji.zother.gallery.adapter.GalleryAdapter;
import com.brilaria.rrenji.zother.gallery.bean.FolderBean;
import com.brilaria.rrenji.zother.gallery.bean.ImageBean;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends BaseActivity{

    /**
     * Request code for the camera intent; onActivityResult matches it to decide whether to keep or
     * delete mTmpFile.
     */
    private static final int REQUEST_CAMERA = 100;
    /**
     * Loader ids read by onCreateLoader; only LOADER_ALL is started, from initUI.
     */
    private static final int LOADER_ALL = 0;
    private static final int LOADER_CATEGORY = 1;
    /**
     * Bundle key under which the pending camera file survives activity recreation.
     */
    private static final String KEY_TEMP_FILE = "key_temp_file";

    private ListPopupWindow mFolderPopupWindow;
    protected GalleryAdapter adapter;
    private FolderAdapter folderAdapter;
    private ArrayList<FolderBean> folders;
    /**
     * Set after the first load that returns rows; later loads refill all_images but skip folder
     * grouping, so folders are not added twice.
     */
    private boolean hasFolderGened = false;

    @Bind(R.id.aty_gallery_grid)
    GridView gridView;
    @Bind(R.id.aty_gallery_txt_select_num)
    TextView txtNum;
    @Bind(R.id.aty_gallery_txt_more)
    TextView txtMore;
    @Bind(R.id.aty_gallery_txt_preview)
    TextView txtPreview;

    /**
     * Camera cell flag, selection limit and mode; mode 1 is multi-select, and any other value
     * returns the first tapped image.
     */
    private boolean mShowCamera;
    private int mMaxCount;
    private int mMode;
    /**
     * File the camera app is asked to write into; null when no capture is pending.
     */
    private File mTmpFile;

    /**
     * The same list instance is passed to GalleryAdapter, so it is cleared and refilled in place
     * rather than reassigned.
     */
    private List<ImageBean> curr_images;
    /**
     * Every image from the latest load; restored into the grid when the popup's entry at index 0
     * is chosen.
     */
    private List<ImageBean> all_images = new ArrayList<>();

    /**
     * Preselected images from the default_list extra, added to the adapter's selection before the
     * grid is shown.
     */
    private ArrayList<ImageBean> come_images;

    @Override
    protected void getIntentData() {

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.gallery_activity_gallery;
    }

    private LoaderManager.LoaderCallbacks<Cursor> mLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        // Order matters: the callbacks reach the columns by index, 0 path, 1 display name, 2 date
        // added, 3 mime type, 4 size.
        private final String[] IMAGE_PROJECTION = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media._ID};

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            CursorLoader cursorLoader = null;
            // LOADER_ALL keeps rows larger than zero bytes typed image/jpeg or image/png.
            // LOADER_CATEGORY keeps rows larger than zero bytes whose path contains the "path"
            // value of args, matched with LIKE %path%, so it needs non-null args. Both sort newest
            // first.
            if (id == LOADER_ALL)
                cursorLoader = new CursorLoader(getActivity(),
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        IMAGE_PROJECTION,
                        IMAGE_PROJECTION[4] + ">0 AND (" + IMAGE_PROJECTION[3] + "=? OR " + IMAGE_PROJECTION[3] + "=?)",
                        new String[]{"image/jpeg", "image/png"},
                        IMAGE_PROJECTION[2] + " DESC");
            else if (id == LOADER_CATEGORY)
                cursorLoader = new CursorLoader(getActivity(),
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        IMAGE_PROJECTION,
                        IMAGE_PROJECTION[4] + ">0 AND " + IMAGE_PROJECTION[0] + " like ?",
                        new String[]{"%" + args.getString("path") + "%"}, IMAGE_PROJECTION[2] + " DESC");

            // Null for any other id.
            return cursorLoader;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // A null or empty cursor leaves all_images, folders and the grid unchanged.
            if (data != null && data.getCount() > 0) {
                // A fresh list replaces the old one, so after each reload all_images holds only
                // the current rows.
                all_images = new ArrayList<>();

                // The count is at least 1 here, so moveToFirst lands on a row and the do-while
                // visits each row once.
                data.moveToFirst();
                do {
                    String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                    String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                    long dateTime = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));

                    //判断文件是否存在
                    if (!fileExist(path))
                        continue;

                    // A continue inside the do-while still evaluates moveToNext, so skipped rows
                    // do not stop the loop. An image with an empty display name goes into neither
                    // all_images nor any folder.
                    ImageBean image = null;
                    if (!TextUtils.isEmpty(name)) {
                        image = new ImageBean(path, name, dateTime);
                        all_images.add(image);
                    }
                    //获取文件夹（没有名字的图片不进文件夹）
                    if (!hasFolderGened && image != null) {
                        //ParentFFile可能为空，需要判断
                        File folderFile = new File(path).getParentFile();
                        // Skipping here only leaves the image out of folders; it is already in
                        // all_images.
                        if (folderFile == null || !folderFile.exists())
                            continue;

                        String fp = folderFile.getAbsolutePath();
                        // Folders are found by a linear search on the absolute parent path. The
                        // first image seen in a folder becomes its cover, which is the newest one
                        // under LOADER_ALL's ordering: /a/x.jpg (newer) then /a/y.jpg gives folder
                        // "a" with cover x and images [x, y].
                        FolderBean f = getFolderByPath(fp);
                        if (f == null) {
                            FolderBean folder = new FolderBean();
                            folder.name = folderFile.getName();
                            folder.path = fp;
                            folder.cover = image;
                            List<ImageBean> imageList = new ArrayList<>();
                            imageList.add(image);
                            folder.images = imageList;
                            folders.add(folder);
                        } else
                            f.images.add(image);
                    }

                } while (data.moveToNext());
                // 文件夹只在第一次加载时生成，重新加载时不再重复加入
                hasFolderGened = true;

                // After every load the grid shows all images again, whatever folder was picked
                // before.
                if (curr_images.size() > 0)
                    curr_images.clear();

                curr_images.addAll(all_images);
                adapter.notifyDataSetChanged();
                // folders may have grown during the first pass, so the popup adapter is refreshed
                // too.
                folderAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }

        // A null or empty path counts as missing, so no File is built for it.
        private boolean fileExist(String path) {
            if (!TextUtils.isEmpty(path))
                return new File(path).exists();
            else
                return false;
        }

        // Returns null when no folder has this path or when folders has not been created yet.
        private FolderBean getFolderByPath(String path) {
            if (folders != null)
                for (FolderBean ab : folders)
                    if (TextUtils.equals(ab.path, path))
                        return ab;
            return null;
        }
    };

    @Override
    protected void initUI(Bundle savedInstanceState) {
        // Order matters: initBundle sets mode, limit and preselection before initGridView
        // configures the adapter with them, and the adapters and lists must exist before the
        // loader delivers rows into them.
        initBundle();
        initGridView();
        getSupportLoaderManager().initLoader(LOADER_ALL, null, mLoaderCallback);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored even when null, in which case it is restored as null.
        outState.putSerializable(KEY_TEMP_FILE, mTmpFile);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Recovers the capture path, so a camera result that arrives after recreation can
            // still be found.
            mTmpFile = (File) savedInstanceState.getSerializable(KEY_TEMP_FILE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK only discard a pending camera file.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    // The shot is appended after the existing selection and the whole list is
                    // returned at once; 2 selected plus the photo returns 3. The shot carries an
                    // empty name and a date of 0.
                    if (mTmpFile != null) {
                        List<ImageBean> imageBeens = new ArrayList<ImageBean>();
                        if (adapter.getmSelectedImages() != null) {
                            imageBeens.addAll(adapter.getmSelectedImages());
                        }
                        ImageBean cameraImg = new ImageBean(mTmpFile.getAbsolutePath(), "", 0);
                        imageBeens.add(cameraImg);
                        // Asks the media scanner to index the new file so the media store picks it
                        // up for later queries.
                        context.sendBroadcast(new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                                .parse("file://" + mTmpFile.getAbsolutePath())));
                        setDataResult(imageBeens);
                        finish();
                    }
                    break;

                default:
                    // Any other request code with RESULT_OK deletes a pending camera file,
                    // retrying delete until it succeeds or the file no longer exists.
                    while (mTmpFile != null && mTmpFile.exists()) {
                        if (mTmpFile.delete()) {
                            mTmpFile = null;
                        }
                    }
                    break;
            }
        } else if (requestCode == REQUEST_CAMERA && mTmpFile != null) {
            // A camera result other than RESULT_OK removes the target file and clears the pending
            // reference.
            mTmpFile.delete();
            mTmpFile = null;
        }


    }

    /**
     * 获取传递过来的值
     */
    private void initBundle() {
        final Intent intent = getIntent();
        if (intent != null) {
            // Each extra falls back to a default when absent: camera shown, up to 9 images, mode
            // 1.
            mShowCamera = intent.getBooleanExtra("show_camera", true);
            mMaxCount = intent.getIntExtra("max_select_count", 9);
            mMode = intent.getIntExtra("select_count_mode", 1);
            // Without a default_list extra come_images stays null and nothing is preselected.
            come_images = (ArrayList<ImageBean>) intent.getSerializableExtra("default_list");
        }
        // Single mode hides the done counter and preview, since a tap returns straight away.
        if (mMode == 0) {//单选
            txtNum.setVisibility(View.GONE);
            txtPreview.setVisibility(View.GONE);
        }
    }

    /**
     * 加载图片
     */
    private void initGridView() {
        // Starts empty and is filled when the loader delivers rows.
        curr_images = new ArrayList<>();
        adapter = new GalleryAdapter(this, curr_images);
        if (come_images != null) {
            // Preselected images go into the adapter's own selection list, which the counters and
            // the returned result read from.
            adapter.getmSelectedImages().addAll(come_images);
        }
        adapter.setShowCamera(mShowCamera);
        // Selection indicators show only in mode 1.
        adapter.setShowSelectIndicator(mMode == 1);
        adapter.setMaxSize(mMaxCount);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // The grid index is passed along so handlerImageSelect can treat index 0 as the
                // camera cell.
                handlerImageSelect(adapter.getItem(i), i);
            }
        });
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Below Lollipop, Glide requests pause during a fling and resume on any other
                // scroll state.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    if (scrollState == SCROLL_STATE_FLING) {
                        Glide.with(absListView.getContext()).pauseRequests();
                    } else {
                        Glide.with(absListView.getContext()).resumeRequests();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

        // Must exist before the loader fills it; folderAdapter shares this same list.
        folders = new ArrayList<>();
        folderAdapter = new FolderAdapter(context, folders);

        // Counters start from the preselected count: 2 preselected with a limit of 9 shows 完成(2/9)
        // and 预览(2).
        txtNum.setText(String.format("完成(%d/%d)", adapter.getmSelectedImages().size(), mMaxCount));
        txtPreview.setText(String.format("预览(%d)", adapter.getmSelectedImages().size()));
    }

    /**
     * adapter 点击事件
     *
     * @param image
     */
    private void handlerImageSelect(ImageBean image, int pisition) {
        // With the camera shown, position 0 opens the camera only while fewer than mMaxCount
        // images are selected; at 9 of 9 a toast appears instead.
        if (mShowCamera && pisition == 0) {
            //当前已选+初始值<=最大张数
            if (adapter.getSelectedImageSize() < mMaxCount)
                showCameraAction();
            else
                ToastUtils.showToast(context, "最多只能选" + mMaxCount + "张");
        } else {
            // Mode 1 toggles the image in the adapter's selection; any other mode returns just
            // this image and closes.
            if (mMode == 1) {
                adapter.select(image);
            } else {
                List<ImageBean> imageBeens = new ArrayList<ImageBean>();
                imageBeens.add(image);
                setDataResult(imageBeens);
                finish();
            }
        }

        // Counters refresh after every tap, even in single mode where the activity is already
        // finishing.
        txtNum.setText(String.format("完成(%d/%d)", adapter.getSelectedImageSize(), mMaxCount));
        txtPreview.setText(String.format("预览(%d)", adapter.getSelectedImageSize()));
    }

    /**
     * 照相事件
     */
    private void showCameraAction() {
        // The listener is set first, so it is in place when checkPermission reports the outcome.
        setOnPermissionListener(new BasePermissionActivity.OnPermissionListener() {
            @Override
            public void onHavePermission() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera starts only if some activity handles the capture intent. The output
                // file sits in the user image directory and is named by the current time in
                // milliseconds; its path is kept in mTmpFile for onActivityResult.
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    mTmpFile = new File(UserConfigEntity.getInstance().getUserPath().getUserImgPath()
                            + System.currentTimeMillis() + ".jpg");
                    if (mTmpFile != null) {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
                        startActivityForResult(intent, REQUEST_CAMERA);
                    } else
                        ToastUtils.showToast(getActivity(), "图片错误");
                } else
                    ToastUtils.showToast(getActivity(), "打不开摄像头");
            }

            @Override
            public void onShowPermissionRationale() {

            }

            @Override
            public void onRefusePermission() {
                ToastUtils.showToast(getActivity(), "没有摄像头权限");
            }
        });
        checkPermission(false, 5);
    }

    /**
     * 返回数据
     *
     * @param imageBeans
     */
    private void setDataResult(List<ImageBean> imageBeans) {
        // A null list leaves the result unset.
        if (imageBeans != null) {
            Intent data = new Intent();
            // Callers read the list back under key_extra_result; the cast needs a Serializable
            // list such as ArrayList.
            data.putExtra("key_extra_result", (Serializable) imageBeans);
            setResult(RESULT_OK, data);
        }
    }

    /**
     * 返回事件
     */
    @OnClick(R.id.aty_gallery_txt_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.aty_gallery_txt_select_num)
    public void select_num() {
        // Returns the adapter's selection as it stands, even if it is empty.
        setDataResult(adapter.getmSelectedImages());
        finish();
    }

    @OnClick(R.id.aty_gallery_txt_more)
    public void more() {
        //文件夹列表
        if (mFolderPopupWindow == null)
            createPopupFolderList();
        // The popup is built on the first press and reused; each press toggles it.
        if (mFolderPopupWindow.isShowing()) {
            mFolderPopupWindow.dismiss();
        } else {
            mFolderPopupWindow.show();
        }
    }

    @OnClick(R.id.aty_gallery_txt_preview)
    public void preview() {
        // Preview opens only when something is selected, starting at the first selected image.
        if (adapter.getmSelectedImages() != null && adapter.getmSelectedImages().size() > 0)
            GoImageActivity(this, ImagesToArrayList(adapter.getmSelectedImages()), null, 0);
    }

    /**
     * 查看大图
     *
     * @param activity
     * @param images
     * @param defaultImages
     * @param position
     */
    public static void GoImageActivity(Context activity, List<String> images, List<String> defaultImages, int position) {
        // Null lists are left out of the bundle; non-null ones are cast to ArrayList, so callers
        // must pass ArrayList instances.
        Intent intent = new Intent(activity, ImagesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("VALUE_POSITION", position);
        if (images != null)
            bundle.putStringArrayList("VALUE_IMGS", (ArrayList<String>) images);
        if (defaultImages != null)
            bundle.putStringArrayList("VALUE_DEFAULT_IMGS", (ArrayList<String>) defaultImages);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 把图片转换为String的List
     *
     * @param imageBean
     * @return
     */
    private List<String> ImagesToArrayList(List<ImageBean> imageBean) {
        // Keeps only the paths, in selection order.
        List<String> list = new ArrayList<String>();
        for (ImageBean bean : imageBean)
            list.add(bean.path);
        return list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 文件夹
     */
    private void createPopupFolderList() {
        // The popup spans the full screen width and 0.5625 of its height; 1080x1920 gives
        // 1080x1080.
        Point point = ScreenUtils.getScreenSize(getActivity());
        int width = point.x;
        int height = (int) (point.y * 0.5625F);
        mFolderPopupWindow = new ListPopupWindow(getActivity());
        mFolderPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mFolderPopupWindow.setAdapter(folderAdapter);
        mFolderPopupWindow.setContentWidth(width);
        mFolderPopupWindow.setWidth(width);
        mFolderPopupWindow.setHeight(height);
        mFolderPopupWindow.setAnchorView(txtMore);
        mFolderPopupWindow.setModal(true);
        mFolderPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, View view, final int index, long l) {
                // The chosen row is marked at once; the list swap runs after a 100 ms delay.
                folderAdapter.setSelectIndex(index);

                //处理事件
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mFolderPopupWindow.dismiss();
                        if (curr_images != null)
                            curr_images.clear();

                        // Index 0 restores all images; any other index takes that adapter item as
                        // a FolderBean and shows its images under its name.
                        if (index == 0) {
                            curr_images.addAll(all_images);
                            adapter.notifyDataSetChanged();
                            txtMore.setText("所有图片");
                        } else {
                            FolderBean folder = (FolderBean) adapterView.getAdapter().getItem(index);
                            if (null != folder) {
                                curr_images.addAll(folder.images);
                                adapter.notifyDataSetChanged();
                                txtMore.setText(folder.name);
                            }
                        }
                        // Scrolls back to the top after every switch.
                        gridView.smoothScrollToPosition(0);
                    }
                }, 100);
            }
        });
    }
}
