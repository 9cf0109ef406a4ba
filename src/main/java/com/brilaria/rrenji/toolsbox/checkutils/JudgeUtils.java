/*
 * Validates user input: one check matches a phone-number pattern, the other checks a password pair
 * and returns the first rule it breaks as a message.
 */
package com.brilaria.rrenji.toolsbox.checkutils;

import android.text.TextUtils;

/**
 * 输入校验
 */
public class JudgeUtils {

    /**
     * 11 位、1 开头的手机号
     */
    public static boolean isMobile(String phone) {
        // matches needs the whole string to fit, so "1" plus exactly ten digits: 12345678901
        // passes, 123456789012 fails.
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 校验密码与确认密码, 合格返回 "", 否则返回提示语
     */
    public static String comparePwdValid(String pwd, String confirmPwd) {
        if (TextUtils.isEmpty(pwd)) {
            return "请输入密码";
        }
        // Bounds are inclusive, so 6 and 16 characters pass and 5 and 17 fail; the checks run in
        // order, so an empty password never reaches this test.
        if (pwd.length() < 6 || pwd.length() > 16) {
            return "密码长度为6-16位";
        }
        if (!pwd.equals(confirmPwd)) {
            return "两次输入的密码不一致";
        }
        return "";
    }
}
