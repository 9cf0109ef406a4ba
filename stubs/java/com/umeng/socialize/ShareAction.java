// Stand-in for the share SDK (com.umeng.socialize): not the real SDK; a plain share board that reports the chosen platform, nothing is sent.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

/**
 * open() 显示分享面板(列出 setDisplayList 的平台及 addButton 的按钮);
 * 选中一项后交给 ShareBoardlistener, 未设置时直接 share() 到该平台.
 * share() 不发送任何内容, 只向 UMShareListener 报告 onStart/onResult.
 */
public class ShareAction {
    private final Activity activity;
    private final List<SnsPlatform> platforms = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private UMShareListener shareListener;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private String text;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        for (SHARE_MEDIA media : list) {
            platforms.add(new SnsPlatform(media.getShowWord(), media.name(), media));
        }
        return this;
    }

    /**
     * showWord 若是字符串资源名则显示该资源, 否则原样显示
     */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        // The icon and grayIcon names are dropped and the board lists text only, whereas the SDK
        // draws those drawables on the button.
        platforms.add(new SnsPlatform(showWord, keyword, null));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        shareListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public void share() {
        // onStart and onResult are called back to back on the caller's thread, so onError and
        // onCancel never fire. The SDK reports the result only after the target app hands control
        // back.
        if (shareListener != null) {
            shareListener.onStart(platform);
            shareListener.onResult(platform);
        }
    }

    public void open() {
        String[] items = new String[platforms.size()];
        for (int i = 0; i < items.length; i++) {
            String word = platforms.get(i).mShowWord;
            int id = activity.getResources().getIdentifier(word, "string", activity.getPackageName());
            items[i] = id != 0 ? activity.getString(id) : word;
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SnsPlatform chosen = platforms.get(which);
                        if (boardListener != null) {
                            boardListener.onclick(chosen, chosen.mPlatform);
                        } else {
                            setPlatform(chosen.mPlatform).share();
                        }
                    }
                })
                .show();
    }
}
