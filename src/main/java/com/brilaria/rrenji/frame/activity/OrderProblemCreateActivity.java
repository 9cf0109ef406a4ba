/*
 * Lets a user file an exchange, return or refund request for one order; the launch extra way
 * selects which (1, 2 or 3). The launch extras also supply type and the order bean, and initUI
 * sets the title and asks for an upload token, which arrives through EventBus into tokens. The
 * user picks a reason from a menu, ticks one of two checkboxes and selects up to three photos.
 * Confirm uploads the photos one at a time: each matching FileDateEvent appends to urlss and
 * starts the next upload, and after the last one commit posts the request to the endpoint for way.
 * The response event shows a toast and sets preference flags, may close the select page, and then
 * opens the sold-orders list.
 */
package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.quadatra.widget.dialog.MenuDialog;
import com.quadatra.widget.gridview.MeasureGridView;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetDataControl;
import com.brilaria.rrenji.control.NetUpDownLoadControl;
import com.brilaria.rrenji.control.NetUserControl;
import com.brilaria.rrenji.frame.widget.CommonTitleView;
import com.brilaria.rrenji.module.event.FileDateEvent;
import com.brilaria.rrenji.module.event.ForceExitEvent;
import com.brilaria.rrenji.module.event.ShutDownSelectPageEvent;
import com.brilaria.rrenji.module.internet.data.DataQiNiu;
import com.brilaria.rrenji.module.internet.user.UserFixChangeExit;
import com.brilaria.rrenji.module.internet.user.UserMyOrderList;
import com.brilaria.rrenji.presenter.LoginPresenter;
import com.brilaria.rrenji.toolsbox.baseutils.DateFormatUtils;
import com.brilaria.rrenji.toolsbox.baseutils.GsonUtils;
import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;
import com.brilaria.rrenji.toolsbox.ioutils.PreferencesUtils;
import com.brilaria.rrenji.toolsbox.viewutils.ToastUtils;
import com.brilaria.rrenji.zother.gallery.ImageSelectorConfig;
import com.brilaria.rrenji.zother.gallery.ImagesActivity;
import com.brilaria.rrenji.zother.gallery.adapter.WorkOAImgsAdapter;
import com.brilaria.rrenji.zother.gallery.bean.ImageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class OrderProblemCreateActivity extends BaseActivity {


    /**
     * Request code for the image picker; onActivityResult acts only on results carrying this code.
     */
    private static final int RESULT_ADD_PICS = 103;
    @Bind(R.id.order_problem_title)
    CommonTitleView order_problem_title;
    @Bind(R.id.order_problem_look_for_change)
    RelativeLayout order_problem_look_for_change;
    @Bind(R.id.order_problem_checkbox1)
    CheckBox order_problem_checkbox1;
    @Bind(R.id.order_problem_checkbox2)
    CheckBox order_problem_checkbox2;
    @Bind(R.id.order_problem_confirm)
    Button order_problem_confirm;
    @Bind(R.id.order_problem_look_for_reason)
    TextView order_problem_look_for_reason;
    @Bind(R.id.order_problem_gridview)
    MeasureGridView order_problem_gridview;
    /**
     * 1, 2 or 3; chooses the title in initUI, the endpoint in commit, and the refund flag in the
     * response handler.
     */
    int way = 1;
    /**
     * 1 when launched from the select page; the launcher without a type argument stores -1.
     */
    int type = -1;
    private WorkOAImgsAdapter imgsAdapter;
    /**
     * Photos chosen in the picker, in grid order; the upload chain indexes into this list, and the
     * grid shows one extra camera cell after the last photo.
     */
    private ArrayList<ImageBean> imgsData = new ArrayList<>();

    /**
     * Stores type -1, so after success the response handler neither sets the refrese flag nor
     * closes the select page.
     */
    public static void navToMainActivity(Context context, int way, UserMyOrderList.MyOrderListBean bean) {
        Intent intent = new Intent(context, OrderProblemCreateActivity.class);
        intent.putExtra("way", way);
        intent.putExtra("type", -1);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("key", bean);
        intent.putExtras(mBundle);

        context.startActivity(intent);
    }

    public static void navToMainActivity(Context context, int way, int type, UserMyOrderList.MyOrderListBean bean) {
        Intent intent = new Intent(context, OrderProblemCreateActivity.class);
        intent.putExtra("way", way);
        intent.putExtra("type", type);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("key", bean);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        // Missing extras fall back to way 1 and type 1, though both launchers always put a value.
        way = this.getIntent().getIntExtra("way", 1);
        type = this.getIntent().getIntExtra("type", 1);
        bean = (UserMyOrderList.MyOrderListBean) this.getIntent().getSerializableExtra("key");
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.order_problem_cacel_change_maintain2;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        initView();
        if (way == 1) {
            order_problem_title.setTitleStr("申请换货");
        }
        if (way == 2) {
            order_problem_title.setTitleStr("申请退货");
        }
        if (way == 3) {
            order_problem_title.setTitleStr("申请退款");
        }
        // The token arrives asynchronously in resultGET_QINIU_TOKEN; until then tokens stays null.
        NetDataControl.GET_QINIU_TOKEN();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultGET_QINIU_TOKEN(DataQiNiu.Response result) {
        // Kept for every upload2 call in the upload chain and for update.
        tokens = result.result.token;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultForceOut(ForceExitEvent result) {
        // Only a message of 0 triggers the forced logout; other values are ignored.
        if (result.getMsg() == 0) {
            LogUtils.I("SAP", "IM通知消息推送，强制下线");
            LoginPresenter.forceOut(this);
        }
    }

    @OnClick(R.id.order_problem_look_for_change)
    public void order_problem_look_for_change() {
        ShowMenDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker does not return RESULT_OK, so the grid keeps its current photos.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_ADD_PICS:
                    refreshPicGridview(data);

                    break;
            }
        }

    }

    private void initView() {
        imgsAdapter = new WorkOAImgsAdapter(getActivity(), imgsData);
        imgsAdapter.setShowCameraIcon(true);
        order_problem_gridview.setAdapter(imgsAdapter);
        initOnclikListener();
    }

    private void initOnclikListener() {
        order_problem_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The adapter shows a camera cell after the photos, so index == size means "add".
                // With 2 photos, position 2 opens the picker, while position 0 or 1 opens the
                // viewer at that photo.
                if (position == imgsData.size()) {
                    getSelectPics();
                } else {
                    LogUtils.I("roy", GsonUtils.getInstance().toJson(imgsData.get(position)));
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
            public void onClick(View view) {

                // At least one box must be ticked; the two checkbox listeners below keep at most
                // one ticked.
                if (!order_problem_checkbox1.isChecked() && !order_problem_checkbox2.isChecked()) {
                    showShortToast("请确认是否解除id");
                    return;
                }
                // urlss is cleared so that a retry does not keep URLs from a failed run. The new
                // timeStamp tags this run, so resultFileDateEvent drops events from earlier runs.
                // The chain always starts at index 0.
                if (imgsData.size() >= 1) {
                    showProgress("正在上传...");
                    urlss.clear();
                    timeStamp = DateFormatUtils.getTimeStamp();
                    /**
                     * 传入开始位置！！！！
                     */
                    NetUpDownLoadControl.upload2(0, imgsData.get(0).path, timeStamp, tokens);
                    return;
                }
                showShortToast("请选择照片！");
            }
        });

        // Ticking either box unticks the other. Clicking a ticked box unticks it, so both can end
        // up unticked, and confirm then refuses.
        order_problem_checkbox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (order_problem_checkbox2.isChecked()) {
                    order_problem_checkbox2.setChecked(false);
                }

            }
        });
        order_problem_checkbox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (order_problem_checkbox1.isChecked()) {
                    order_problem_checkbox1.setChecked(false);
                }
            }
        });
    }

    private void getSelectPics() {
        BaseActivity activity = (BaseActivity) getActivity();
        // The listener is set before checkPermission, so the callback that follows the check
        // reaches this listener.
        activity.setOnPermissionListener(new BasePermissionActivity.OnPermissionListener() {
            @Override
            public void onHavePermission() {

                // Multi-select, capped at 3, and preloaded with the current photos, so the
                // returned list replaces imgsData as a whole.
                ImageSelectorConfig.create()
                        .multi()
                        .count(3)
                        .origin(imgsData)
                        .showCamera(true)
                        .start(getActivity(), RESULT_ADD_PICS);
            }

            @Override
            public void onShowPermissionRationale() {

            }

            @Override
            public void onRefusePermission() {
                ToastUtils.showToast(getActivity(), "您拒绝了查看相册权限！");
            }
        });
        activity.checkPermission(false, 4);

    }

    private void refreshPicGridview(Intent data) {
        if (data != null) {
            // Any non-null result clears the list first; a missing or empty result list therefore
            // leaves the grid empty.
            ArrayList<ImageBean> resultList = (ArrayList<ImageBean>) data.getSerializableExtra("key_extra_result");
            if (imgsData.size() > 0) {
                imgsData.clear();
            }
            if (resultList != null && resultList.size() > 0) {
                imgsData.addAll(resultList);
            }
            imgsAdapter.notifyDataSetChanged();
        }

    }

    // 图片查看 default is showPosition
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

    private void ShowMenDialog() {
        // All three entries are handled the same way: the index is stored in selectPosiotn and the
        // text is shown, and commit later sends that text as the reason.
        final String[] menuItems = new String[]{"7天无理由退货", "质量问题退货", "拒绝退货"};
        MenuDialog.showMenu(getActivity(), "为什么申请退款呢？", menuItems, new MenuDialog.onItemClickListener() {
            @Override
            public void click(int position) {
                // Negative positions are ignored, so the previous choice stays.
                if (position >= 0) {
                    switch (position) {
                        case 1:
                        case 2:
                        case 0:
                            selectPosiotn = position;
                            order_problem_look_for_reason.setText(menuItems[position]);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }


    /**
     * Identifies the upload currently in flight; each upload2 call gets a fresh value.
     */
    long timeStamp;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultFileDateEvent(FileDateEvent result) {
        // Events whose timestamp is not the latest one, such as those from an abandoned earlier
        // run, are dropped.
        if (timeStamp == result.getTimeStamp()) {
            // The message carries the index of the photo just uploaded, or -1 on failure. A
            // failure stops the chain, and the next confirm restarts it from index 0.
            if (result.getMsg() == -1) {
                dissmssProgress();
                showShortToast("上传图片失败，请重试！");
            } else {
                // Appends the event's getFag value; commit sends urlss as picUrls, in upload
                // order.
                urlss.add(result.getFag());
                // With 3 photos: message 0 uploads index 1, message 1 uploads index 2, and at
                // message 2 the next index 3 is not below 3, so commit runs.
                if (result.getMsg() + 1 < imgsData.size()) {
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
     * Filled strictly in upload order because each upload starts only after the previous event, so
     * entry i belongs to photo i.
     */
    List<String> urlss = new ArrayList<>();


    /**
     * Builds the request from the bean passed at launch and the uploaded photo URLs.
     */
    public void commit() {

        // bean comes from the launch extras; commit reads its goodsCode and orderId.
        UserFixChangeExit.Request request = new UserFixChangeExit.Request();
        request.goodsCode = bean.goodsCode;
        request.orderId = bean.orderId;
        // The second box maps to 20 and the first to 10. The first is checked last, so it would
        // win if both were ticked.
        if (order_problem_checkbox2.isChecked()) {
            request.phoneStatus = 20;
        }
        if (order_problem_checkbox1.isChecked()) {
            request.phoneStatus = 10;
        }
        // A reason is sent only after a menu entry has been picked; otherwise the request's
        // default reason stays.
        if (-1 != selectPosiotn) {
            request.reason = "" + order_problem_look_for_reason.getText().toString();
        }

        // The remark is always the fixed text "test".
        request.remark = "test";
        request.picUrls = urlss;

        // way 1 goes to POST_GOODS_SHANAGE, 2 to POST_GOODS_FIX and 3 to POST_GOODS_REFUNDS; other
        // values send nothing.
        if (way == 1) {
            NetUserControl.POST_GOODS_SHANAGE(request);
        }
        if (way == 2) {
            NetUserControl.POST_GOODS_FIX(request);
        }

        if (way == 3) {
            NetUserControl.POST_GOODS_REFUNDS(request);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultUserFixChangeExit(UserFixChangeExit.Response result) {
        // For a refund, exitmoney is set whatever the type. With type 1, refrese is also set and
        // ShutDownSelectPageEvent is posted, which makes OrderProblemSelectActivity finish. The
        // sold list then opens and this screen closes.
        dissmssProgress();
        showShortToast("申请成功！");
        if (way == 3) {
            PreferencesUtils.put("exitmoney", true);
        }
        if (type == 1) {
            PreferencesUtils.put("refrese", true);
            EventBus.getDefault().post(new ShutDownSelectPageEvent());
        } else {

            if (way == 3) {
                PreferencesUtils.put("exitmoney", true);
            }
        }
        OrderSelledListActivity.navToMainActivity(getActivity());
        finish();
    }

    /**
     * -1 means no reason has been picked from the menu yet.
     */
    int selectPosiotn = -1;
    UserMyOrderList.MyOrderListBean bean;

    public String tokens;

    /**
     * Sends a file through the Qiniu UploadManager with the stored token and only logs the
     * outcome: the response key, info and body.
     */
    private void update() {


        Configuration config = new Configuration.Builder().chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时
                .recorder(null)           // recorder分片上传时，已上传片记录器
                .zone(FixedZone.zone0)        // 设置区域
                .build();
        UploadManager uploadManager = new UploadManager(config);

        File data = new File("");
        String key = null;
        String token = tokens;
        uploadManager.put(data, key, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            Log.i("sap", "Upload Success");
                        } else {
                            Log.i("sap", "Upload Fail");
                        }
                        Log.i("sap", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, null
        );
    }


}
