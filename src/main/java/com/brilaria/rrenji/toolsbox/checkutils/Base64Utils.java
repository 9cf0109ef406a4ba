/*
 * Encodes text as UTF-8 bytes into single-line Base64; a null text throws from getBytes.
 */
package com.brilaria.rrenji.toolsbox.checkutils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 编码(UTF-8 文本, 不换行)
 */
public class Base64Utils {

    public static String base64String(String text) {
        return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
