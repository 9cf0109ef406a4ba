/*
 * Starts other screens from a given Activity: a web view screen, a photo viewer, and a
 * customer-service chat whose intent comes from the IM kit held by LoginSampleHelper. The first
 * two build explicit intents with string extras and FLAG_ACTIVITY_NEW_TASK.
 */
package com.brilaria.rrenji.presenter;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.brilaria.rrenji.frame.activity.CommonWebViewActivity;
import com.brilaria.rrenji.frame.activity.ShowPhotoActivity;
import com.brilaria.rrenji.zother.im.init.LoginSampleHelper;

public class SkipPresenter {
    public static void geToWebViewActivity(Activity activity, String adUrl) {
        Intent i = new Intent(activity, CommonWebViewActivity.class);
        //跳转专题页面
        if (adUrl == null || adUrl.equals("")) {
            adUrl = "http://www.baidu.com";
        }

        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("web_url", adUrl);
        // The URL itself is also passed as the title, because no separate title is given.
        i.putExtra("web_title", adUrl);
        activity.startActivity(i);

    }

    /**
     * 到达图片显示页面
     *
     * @param activity
     * @param url      需要显示的图片地址
     */
    public static void geToPicActivity(Activity activity, String url) {
        Intent i = new Intent(activity, ShowPhotoActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("url", url);
        activity.startActivity(i);

    }

    /**
     * 跳转到 客服
     *
     * @param activity
     */
    public static void goEserviceActivity(Activity activity) {
        EServiceContact contact = new EServiceContact("openim官方客服", 0);

        YWIMKit mIMKit = LoginSampleHelper.getInstance().getIMKit();
        // The IM kit builds the chat intent for the fixed service contact, and it is started
        // unchanged, with no flags or extras added here.
        Intent intent = mIMKit.getChattingActivityIntent(contact);
        activity.startActivity(intent);
    }
}
