// Stand-in for the chat service SDK (com.alibaba.mobileim): not the real SDK; no networking, only what the app calls.
package com.alibaba.mobileim;

import android.app.Application;

public class YWAPI {
    private static Application sApplication;

    /**
     * 须在 getChattingActivityIntent 之前调用(一般在 Application.onCreate 里)
     */
    public static void init(Application application, String appKey) {
        sApplication = application;
    }

    public static YWIMKit getIMKitInstance(String userId, String appKey) {
        return new YWIMKit(userId, appKey);
    }

    static Application getApplication() {
        return sApplication;
    }
}
