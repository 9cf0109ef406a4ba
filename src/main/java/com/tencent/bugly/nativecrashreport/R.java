package com.tencent.bugly.nativecrashreport;

/**
 * Bugly SDK's R class.
 */
public final class R {
    public static final class string {
        public static final int app_name = 2131231167;
    }
}
