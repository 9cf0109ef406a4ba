/*
 * Opens a share board listing QQ, QZONE, WEIXIN, WEIXIN_CIRCLE and SMS, plus a custom copy button.
 * Each tap on the board starts a second share aimed at the tapped platform. The board callback
 * first composes a text from a title, a description and an invite link. The copy button puts that
 * text on the clipboard, web platforms get a link card with a logo thumbnail, and SMS gets the
 * plain text.
 */
package com.brilaria.rrenji.toolsbox.programutls;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.toolsbox.checkutils.Base64Utils;
import com.brilaria.rrenji.toolsbox.viewutils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：公共方法工具 - 分享
 *
 */
public class ShareUtils {
    /**
     * 复制到剪切板
     *
     * @param CopyText
     */
    public static void CopyContent(Context context, String CopyText) {
        // setText replaces whatever is on the clipboard with plain text; the toast then confirms
        // the copy.
        ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        mClipboardManager.setText(CopyText);
        ToastUtils.showToast(context, "已复制到剪贴板");
    }

    /**
     * 获取分享平台列表
     *
     * @return
     */
    private static SHARE_MEDIA[] getUMengShareTypes(Context context) {
        List<SHARE_MEDIA> shareTypeArr = new ArrayList<>();
        shareTypeArr.add(SHARE_MEDIA.QQ);
        shareTypeArr.add(SHARE_MEDIA.QZONE);
        shareTypeArr.add(SHARE_MEDIA.WEIXIN);
        shareTypeArr.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareTypeArr.add(SHARE_MEDIA.SMS);
        // Returns a fresh five-entry array on each call, in the order the platforms were added.
        return shareTypeArr.toArray(new SHARE_MEDIA[shareTypeArr.size()]);
    }

    /**
     * 分享设置
     *
     * @param activity
     */
    public static void GoUMengShare(final Activity activity, final UMShareListener shareListener) {
        // The link is built once and captured by the board callback, so every platform and the
        // copy button share the same URL.
        final String url = "https://promo.example/share/register?inviteusersign=1&inviteusername=" + Base64Utils.base64String(""); // 链接
        ShareAction shareAction = new ShareAction(activity);
        // The string umeng_sharebutton_copy given here is what the callback compares mShowWord
        // against. That comparison is how a tap on this button is told apart from a platform tap,
        // so the two must stay in sync.
        shareAction.setDisplayList(getUMengShareTypes(activity)).addButton("umeng_sharebutton_copy",
                "umeng_sharebutton_copy", "umeng_socialize_copy", "umeng_socialize_copy")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        String title = "hshhs"; // 标题
                        String description = "dgdfgdfg"; // 描述
                        // Example: with title T, description D and link L, the text becomes T。, a
                        // newline, D。, a newline, then 点击查看：L.
                        String newDes = title
                                + "。"
                                + "\n" + description
                                + "。"
                                + "\n"
                                + "点击查看："
                                + url; // 新描述：标题+描述+链接
                        // The copy button is tested first, by its show word; share_media is
                        // ignored for it. Every other tap falls through to the platform switch.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            // 复制链接
                            ShareUtils.CopyContent(activity, newDes);
                        } else {
                            switch (share_media) {
                                case QQ:
                                case QZONE:
                                case WEIXIN:
                                case WEIXIN_CIRCLE:
                                case SINA:
                                    // 分享分享图文消息 网页URL
                                    UMWeb web = new UMWeb(url); // url
                                    web.setTitle(title); // 标题
                                    web.setThumb(new UMImage(activity,
                                            R.mipmap.account_company_logo)); // 缩略图
                                    web.setDescription(description); // 描述
                                    // A new ShareAction targets only the tapped platform; the
                                    // board's own action is not reused for the actual share.
                                    new ShareAction(activity).withMedia(web)
                                            .setPlatform(share_media).setCallback(shareListener)
                                            .share();
                                    break;
                                case SMS:
                                    // 纯文本分享
                                    new ShareAction(activity).withText(newDes)
                                            .setPlatform(share_media).setCallback(shareListener)
                                            .share();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
        // The listener is attached to the board action and to the per-platform ShareAction objects
        // created in the callback.
        shareAction.setCallback(shareListener).open();
    }
}
