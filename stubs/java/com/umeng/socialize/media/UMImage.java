// Stand-in for the share SDK (com.umeng.socialize): not the real SDK; a plain share board that reports the chosen platform, nothing is sent.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
