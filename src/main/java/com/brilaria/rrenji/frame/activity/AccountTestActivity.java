/*
 * Shows the account_test layout and, on Android 4.4 (KITKAT) and later, makes the status and
 * navigation bars translucent; its permission callbacks and lifecycle overrides add nothing to the
 * base class.
 */
package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import com.brilaria.rrenji.R;

public class AccountTestActivity extends BaseActivity implements BasePermissionActivity.OnPermissionListener {


    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.account_test;
    }

    @Override
    protected void getIntentData() {

    }

    @Override
    protected void initUI(Bundle mBundle) {
        // BaseActivity.onCreate calls initUI after setContentView and the status-bar colouring, so
        // these flags are added last.
        initState();
    }

    @Override
    protected void initWindow() {
        super.initWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onHavePermission() {

    }

    @Override
    public void onRefusePermission() {

    }

    @Override
    public void onShowPermissionRationale() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    private void initState(){
        // Below API 19 the bars keep whatever the base class set.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //android4.4手机，设置状态栏透明
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //android4.4手机，设置导航栏透明
        }
    }
}
