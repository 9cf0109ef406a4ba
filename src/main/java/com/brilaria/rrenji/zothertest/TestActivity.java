/*
 * Example screen that sets a translucent status bar and colours the action bar. It then shows two
 * ways to request data: through InterfaceManager, which picks an implementation from
 * constonts.select, and by calling TestControl directly with a login request. The activity's own
 * success and fail methods are not used by either call.
 */
package com.brilaria.rrenji.zothertest;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.module.internet.account.AccountNewLoginNew;
import com.brilaria.rrenji.toolsbox.systemutils.StatusbarUtils;

/**
 * 描    述 框架使用实例
 */

public class TestActivity<T> extends AppCompatActivity implements InterfaceCallback<T> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);

        StatusbarUtils.translucentStatusBar(this, false);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.act_background)));

        // 推荐使用 以下接口
        InterfaceManager.getInterface(new InterfaceCallback<String>() {
            // This callback fixes T as String. With select at its default A, InterfaceRequestImpl
            // receives it, and request is then called with the id and String.class.
            @Override
            public void success(String body) {
            }
            @Override
            public void fail() {
                //失败
            }
        }).request("参数",String.class);

        // 不推荐 以下接口
        AccountNewLoginNew.Request request = new  AccountNewLoginNew.Request();
        // TestControl enqueues a login POST, registers the call with the call manager, and reports
        // HTTP error statuses and network failures through fail.
        TestControl.GET_TECT_BANNER_LIST3(request, "".getClass(), new InterfaceCallback() {
            @Override
            public void success(Object body) {

            }

            @Override
            public void fail() {

            }
        });
    }

    @Override
    public void success(T body ) {

    }

    @Override
    public void fail() {

    }
}
