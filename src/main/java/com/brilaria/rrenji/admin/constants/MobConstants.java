/*
 * Groups integer codes in nested static classes: a true/false option for phone verification,
 * language codes and device type codes. The outer class is final and holds only these nested
 * holders, so values are read as MobConstants.CheckConstants.TRUE and the like.
 */
package com.brilaria.rrenji.admin.constants;

public final class MobConstants {

    /**
     * 手机验证码option
     */
    public static final class CheckConstants{

        /**
         * TRUE and FALSE are ints, not booleans, so they fit where a numeric 1 or 0 is expected;
         * any other int matches neither.
         */
        public static final int TRUE = 1;
        public static final int FALSE = 0;

    }

    /**
     * 语言常量
     */
    public static final class LanguageConstants{

        /** 中文*/
        public static final int CHINESE = 15;

        /** 英文*/
        public static final int ENGLISH = 3;

        /** 繁体中文*/
        public static final int CHINESE_ZH_HANT = 35;

    }


    /**
     * 设备常量
     */
    public static final class DeviceConstants{

        /** Android Phone*/
        public static final int ANDROID_PHONE = 1;
        /** Android Pad*/
        public static final int ANDROID_PAD = 2;
        /** IPhone*/
        public static final int IPHONE = 3;
        /** IPad*/
        public static final int IPAD = 4;
        /** IPhone_App*/
        public static final int IPHONE_APP = 5;
        /** IPad_App*/
        public static final int IPAD_APP = 6;
        /** IPhone_Debug*/
        public static final int IOS_DEBUG = 7;
        /** Web*/
        public static final int WEB = 0x10;

    }


}
