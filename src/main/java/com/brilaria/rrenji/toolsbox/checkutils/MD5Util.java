/*
 * Computes an MD5 digest of text under a named charset and renders it as lowercase hex; md5 fixes
 * the charset to UTF-8.
 */
package com.brilaria.rrenji.toolsbox.checkutils;

import java.security.MessageDigest;

/**
 * MD5 摘要, 结果为 32 位小写十六进制
 */
public class MD5Util {

    public static String md5(String text) {
        return MD5Encode(text, "UTF-8");
    }

    public static String MD5Encode(String text, String charsetName) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(charsetName));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each of the 16 digest bytes gives two hex digits, high nibble first; masking
                // with 0xf undoes sign extension, so byte -1 becomes "ff".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            // An unknown charset name surfaces here as an unchecked exception.
            throw new RuntimeException(e);
        }
    }
}
