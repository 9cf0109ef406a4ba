package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.module.event.NetConnectEvent;
import com.brilaria.rrenji.toolsbox.netutils.NetConnectUtil;
import com.brilaria.rrenji.toolsbox.systemutils.ActivityCallUtils;
import com.brilaria.rrenji.toolsbox.systemutils.ActivityManagerUtils;
import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;
import com.brilaria.rrenji.toolsbox.viewutils.StatusBarUtils;
import com.brilaria.rrenji.toolsbox.viewutils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of all screens. onCreate order is fixed: initWindow, layout, status bar colour, view
 * binding, event registration, context, intent data, then initUI.
 */
public abstract class BaseActivity extends BasePermissionActivity {
    //states for activity
    protected static final int ACTIVITY_RESUME = 0;
    protected static final int ACTIVITY_STOP = 1;
    protected static final int ACTIVITY_PAUSE = 2;
    protected static final int ACTIVITY_DESTROY = 3;

    /**
     * Last lifecycle state, one of the ACTIVITY_ constants. onPause writes PAUSE before onStop
     * writes STOP.
     */
    public int activityState;

    int statusBarColor = R.color.status_bar;
    boolean isSetstatus = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window settings from subclasses are applied before setContentView inflates the layout.
        initWindow();

        setContentView(getLayout());

        if (isSetstatus) StatusBarUtils.setWindowStatusBarColor(getActivity(), statusBarColor);

        // Must follow setContentView, because binding looks up views inside the inflated layout.
        ButterKnife.bind(getActivity());

        // EventBus rejects a subscriber without @Subscribe methods. onEventMainThread in this
        // class gives every subclass at least one.
        EventBus.getDefault().register(this);

        // context is set before getIntentData and initUI so both can use it.
        this.context = getActivity();
        getIntentData();
        // getIntentData runs first, so initUI already sees the intent extras.
        initUI(savedInstanceState);

        //add the activity to app manager
        ActivityManagerUtils.getAppManager().addActivity(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityState = ACTIVITY_RESUME;
    }

    @Override
    protected void onStop() {
        super.onStop();
        activityState = ACTIVITY_STOP;
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityState = ACTIVITY_PAUSE;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityState = ACTIVITY_DESTROY;
        // Unbinding and unregistering mirror the binding and registering in onCreate. Calls are
        // cancelled, and reset() runs last.
        ButterKnife.unbind(getActivity());
        EventBus.getDefault().unregister(this);
        ActivityCallUtils.getCallManager().cancelAllCall();
        //remove the activity from app manager
        ActivityManagerUtils.getAppManager().finishActivity(this);
        reset();
    }

    /**
     * init the window and set the fullscreen or other config
     * note:Override this method for special window management
     */
    protected void initWindow() {
    }

    /**
     * init in create, get the object or other init method
     *
     * @param savedInstanceState
     */
    protected abstract void initUI(Bundle savedInstanceState);

    /**
     * get intent data in the start stage
     */
    protected abstract void getIntentData();

    /**
     * get the instance of this activity
     */
    protected abstract Activity getActivity();

    /**
     * get the layout id
     */
    protected abstract int getLayout();

    /**
     * reset the activity at the end of onDestroy
     */
    protected void reset() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetConnectEvent mNetConnectEvent) {
        int state = mNetConnectEvent.getNetStates();
        // 其他 2g，3g，4g
        if (state == NetConnectUtil.TYPE_NOTWIFI) {
        }
    }

    /**
     * toast util
     *
     * @param textToShow
     */
    protected void showShortToast(String textToShow) {
        ToastUtils.showToast(this, textToShow);
    }

    /**
     * show the progress dialog
     *
     * @param message the show message
     */
    public void showProgress(String message) {
        DialogUtils.get().showLoadDialog(this, message);
    }

    /**
     * dissmiss the progress dialog
     */
    public void dissmssProgress() {
        DialogUtils.get().closeLoadDialog();
    }

}
