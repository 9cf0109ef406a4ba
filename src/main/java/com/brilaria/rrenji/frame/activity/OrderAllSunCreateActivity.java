/*
 * Screen where the user posts a photo review for an order: it reads the order passed in by
 * navToMainActivity, lets the user pick up to six images, and sends a comment with the uploaded
 * image links and a city name. Startup builds the grid, asks for the city if none is set, and
 * requests an upload token. Confirm uploads images one at a time, and each result delivered by
 * EventBus on the main thread starts the next. After the last one the review is committed, with
 * timeStamp, urlss and location shared across these callbacks.
 */
package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.quadatra.widget.gridview.MeasureGridView;
import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetDataControl;
import com.brilaria.rrenji.control.NetOrderControl;
import com.brilaria.rrenji.control.NetUpDownLoadControl;
import com.brilaria.rrenji.module.event.FileDateEvent;
import com.brilaria.rrenji.module.event.LocationUtilEvent;
import com.brilaria.rrenji.module.internet.data.DataQiNiu;
import com.brilaria.rrenji.module.internet.order.OrderSunList;
import com.brilaria.rrenji.module.internet.user.UserMyOrderList;
import com.brilaria.rrenji.toolsbox.baseutils.DateFormatUtils;
import com.brilaria.rrenji.toolsbox.baseutils.GsonUtils;
import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;
import com.brilaria.rrenji.toolsbox.locationutils.LocationInfo;
import com.brilaria.rrenji.toolsbox.locationutils.LocationUtil;
import com.brilaria.rrenji.toolsbox.viewutils.ToastUtils;
import com.brilaria.rrenji.zother.gallery.ImageSelectorConfig;
import com.brilaria.rrenji.zother.gallery.ImagesActivity;
import com.brilaria.rrenji.zother.gallery.adapter.WorkOAImgsAdapter;
import com.brilaria.rrenji.zother.gallery.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 晒单创建界面
 */
public class OrderAllSunCreateActivity extends BaseActivity {

    @Bind(R.id.order_sun_gridview)
    MeasureGridView order_sun_gridview;
    @Bind(R.id.order_problem_confirm)
    Button order_problem_confirm;
    @Bind(R.id.order_sun_editview)
    EditText order_sun_editview;


    int way = 1;
    /**
     * Upload token set by resultGET_QINIU_TOKEN; it stays null until that reply arrives, and
     * confirm passes whatever it holds at that moment.
     */
    public String tokens;
    //选择图片的请求码
    private static final int RESULT_ADD_PICS = 103;

    //底部图片选择
    private WorkOAImgsAdapter imgsAdapter;
    /**
     * The adapter shows this same list, so any change to it needs notifyDataSetChanged before the
     * grid reflects it.
     */
    private ArrayList<ImageBean> imgsData = new ArrayList<>();

    /**
     * The order travels under the extra key "key", which getIntentData reads back into bean.
     */
    public static void navToMainActivity(Context context, UserMyOrderList.MyOrderListBean b) {
        Intent intent = new Intent(context, OrderAllSunCreateActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("key", b);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    UserMyOrderList.MyOrderListBean bean;

    @Override
    protected void getIntentData() {
        bean = (UserMyOrderList.MyOrderListBean) getIntent().getSerializableExtra("key");
    }

    @Override
    protected Activity getActivity() {
        return OrderAllSunCreateActivity.this;
    }

    @Override
    protected int getLayout() {
        return R.layout.order_create_sun;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {

        initView();

        // The city is requested only when none is stored yet; the answer arrives later in
        // onEventMainThread.
        if (location.equals(""))
            getLocation();

        //调取七牛Token
        NetDataControl.GET_QINIU_TOKEN();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultGET_QINIU_TOKEN(DataQiNiu.Response result) {
        tokens = result.result.token;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RESULT_ADD_PICS: //选择图片
                    refreshPicGridview(data);
                    break;
            }
        }
    }


    private void initView() {

        imgsAdapter = new WorkOAImgsAdapter(getActivity(), imgsData);
        imgsAdapter.setShowCameraIcon(true);
        order_sun_gridview.setAdapter(imgsAdapter);


        order_sun_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell right after the last image acts as the add cell: with two images,
                // position 2 opens the picker while positions 0 and 1 open the viewer.
                if (position == imgsData.size()) {
                    getSelectPics();
                } else {
                    LogUtils.I("roy",GsonUtils.getInstance().toJson(imgsData.get(position)));
                    // The viewer gets every chosen path plus the tapped position, so it opens on
                    // that image and can page through the rest.
                    List<String> urlList = new ArrayList<>();
                    for (int i = 0; i < imgsData.size(); i++) {
                        urlList.add(imgsData.get(i).path);
                    }
                    GoImageActivity(getActivity(), urlList, null, position);
                }
            }
        });

        order_problem_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgsData.size() >= 1) {
                    showProgress("正在上传...");
                    // Clearing urlss keeps links from an earlier failed attempt out of this
                    // submission; the chain then starts at index 0 with a fresh time stamp.
                    urlss.clear();
                    timeStamp = DateFormatUtils.getTimeStamp();
                    NetUpDownLoadControl.upload2(0, imgsData.get(0).path, timeStamp, tokens);
                } else {
                    showShortToast("请选择照片！");
                }
            }
        });
    }

    //获取相片
    private void getSelectPics() {
        BaseActivity activity = (BaseActivity) getActivity();
        // The picker starts only after the permission check reports success through this listener.
        activity.setOnPermissionListener(new BasePermissionActivity.OnPermissionListener() {
            @Override
            public void onHavePermission() {
                //打开图片选择
                ImageSelectorConfig.create()
                        .multi()
                        .count(6) //图片最大张数
                        .origin(imgsData)
                        .showCamera(true)
                        .start(getActivity(), RESULT_ADD_PICS);
            }

            @Override
            public void onRefusePermission() {
                ToastUtils.showToast(getActivity(), "您拒绝了查看相册权限！");
            }

            @Override
            public void onShowPermissionRationale() {
            }
        });

        activity.checkPermission(false, 4);
    }

    //当添加新图片后
    private void refreshPicGridview(Intent data) {
        if (data != null) {
            // The picker is given the current list as its origin, so its result is taken as the
            // whole new selection and replaces imgsData; a null or empty result leaves the grid
            // empty.
            ArrayList<ImageBean> imgs = (ArrayList<ImageBean>) data.getSerializableExtra("key_extra_result");

            if (imgsData.size() > 0) {
                imgsData.clear();
            }
            if (imgs != null && imgs.size() > 0) {
                imgsData.addAll(imgs);
            }
            imgsAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Null lists are left out of the bundle, so the viewer only receives the extras that were
     * given.
     */
    public static void GoImageActivity(Context activity, List<String> images, List<String> defaultImages, int position) {
        Intent intent = new Intent(activity, ImagesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("VALUE_POSITION", position);
        if (images != null) {
            bundle.putStringArrayList("VALUE_IMGS", (ArrayList<String>) images);
        }
        if (defaultImages != null) {
            bundle.putStringArrayList("VALUE_DEFAULT_IMGS", (ArrayList<String>) defaultImages);
        }
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    /**
     * Stamp of the upload now in flight; results carrying any other stamp are ignored.
     */
    long timeStamp;
    List<String> urlss = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultFileDateEvent(FileDateEvent result) {
        // getMsg() is read as the index of the image just uploaded, or -1 on failure. With three
        // images, results 0 and 1 each start the next upload, and result 2 fails the check 3 < 3,
        // so commit runs with three links in urlss.
        if (timeStamp == result.getTimeStamp()) {
            if (result.getMsg() == -1) {
                dissmssProgress();
                showShortToast("上传图片失败，请重试！");
            } else {
                urlss.add(result.getFag());
                if ((result.getMsg() + 1) < imgsData.size()) {
                    // A new stamp for each upload means a late result from an earlier step cannot
                    // pass the stamp check above.
                    timeStamp = DateFormatUtils.getTimeStamp();
                    NetUpDownLoadControl.upload2(result.getMsg() + 1, imgsData.get(result.getMsg() + 1).path, timeStamp, tokens);
                } else {
                    dissmssProgress();
                    showProgress("提交中...");
                    commit();
                }
            }
        }
    }

    /**
     * City sent with the review; it stays empty if the location lookup never succeeds.
     */
    String location = "";
    long eventTag = 0;

    private void getLocation() {
        // The tag lets onEventMainThread match the reply to this request and skip location events
        // meant for other callers.
        eventTag = DateFormatUtils.getTimeStamp();
        LocationUtil.getInstance().obtainAddress((BaseActivity) getActivity(), eventTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationUtilEvent locationEvent) {
        if (locationEvent == null || locationEvent.eventTag != eventTag)
            return;
        LocationInfo locationInfo = locationEvent.locationInfo;
        // Only an isSuccess of 0 counts as success; any other value keeps the previous location.
        if (locationInfo.isSuccess == 0) {
            location = locationInfo.city;
        }
    }


    /**
     * An empty comment stops here and hides the progress, but urlss keeps its links; pressing
     * confirm again clears them and uploads every image anew.
     */
    public void commit() {
        OrderSunList.Request r = new OrderSunList.Request();
        r.orderId = bean.orderId;
        String message = order_sun_editview.getText().toString();
        if (message == null || "".equals(message)) {
            showShortToast("你还没有发表评论哦！");
            dissmssProgress();
            return;
        }
        r.location = location;
        r.comment = message;
        r.urls = urlss;
        NetOrderControl.POST_ORDER_SUN_LIST(r);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultPOST_ORDER_SUN_LIST(OrderSunList.Responses result) {
        dissmssProgress();
        showShortToast("晒单成功！");
        finish();
    }


}
