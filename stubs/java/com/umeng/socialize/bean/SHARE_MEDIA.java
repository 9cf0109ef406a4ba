// Stand-in for the share SDK (com.umeng.socialize): not the real SDK; a plain share board that reports the chosen platform, nothing is sent.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("QQ"),
    QZONE("QQ空间"),
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈"),
    SINA("新浪微博"),
    SMS("短信");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    /**
     * 分享面板上显示的名称
     */
    public String getShowWord() {
        return showWord;
    }
}
