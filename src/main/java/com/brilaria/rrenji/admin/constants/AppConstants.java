/*
 * Holds shared string keys, a test web page address and action names as public constants, plus one
 * mutable flag.
 */
package com.brilaria.rrenji.admin.constants;

/**
 * 存储的基本常量
 */

public class AppConstants {

    public static final String KEY_WELCOME = "key_welcome";
    public static final String KEY_LAST_USERINFO = "key_last_userinfo";
    //扫描二维码

    public static final String KEY_SCANCODE = "key_scan_code";
    //测试网页
    public static final String WEB_TEST = "http://mp.weixin.qq.com/s/Owuchq2NGpe3Hzg7R7ow8g";

    public static final String ExitMoney = "exitmoney";
    public static final String Reciver = "receiver";
    public static final String Pay = "pay";
    public static final String Refresh = "refrese";
    /**
     * Unlike the other members it is not final, so any class may set it to false at runtime; it
     * starts true.
     */
    public static boolean OPEN_NET_TIPS=true;
}
