/*
 * Shows one web page inside a screen with a back-arrow title bar. The address and title come from
 * Intent extras read in getIntentData and used in initUI. Back presses walk the page history first
 * and close the screen only when no history is left.
 */
package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.frame.widget.CommonTitleView;

/**
 * 通用网页：extra web_url 为地址，web_title 为标题（SkipPresenter.geToWebViewActivity 打开）
 */
public class CommonWebViewActivity extends BaseActivity {

    CommonTitleView common_webview_title;
    WebView common_webview;

    String webUrl;
    String webTitle;

    @Override
    protected void getIntentData() {
        webUrl = getIntent().getStringExtra("web_url");
        webTitle = getIntent().getStringExtra("web_title");
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_common_webview;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        common_webview_title = (CommonTitleView) findViewById(R.id.common_webview_title);
        common_webview = (WebView) findViewById(R.id.common_webview);

        // 左侧返回图标 + 标题；没有设置监听时点返回关闭本页
        common_webview_title.initView(CommonTitleView.LEFT_ICON_AND_TITLE);
        common_webview_title.setTitleStr(webTitle);

        WebSettings webSettings = common_webview.getSettings();
        // JavaScript and DOM storage are both switched on, so pages that depend on scripts or
        // local storage can run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 页面里的链接在本页打开
        common_webview.setWebViewClient(new WebViewClient());
        common_webview.loadUrl(webUrl);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's own history; the screen closes only from the
        // first page.
        if (common_webview.canGoBack()) {
            common_webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
