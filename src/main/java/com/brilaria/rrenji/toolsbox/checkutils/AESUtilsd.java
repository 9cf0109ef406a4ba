/*
 * Holds the AES key and IV constants that AESCipher also uses, and encrypts text to Base64 through
 * AESCipher's helper, turning every failure into an empty string.
 */
package com.brilaria.rrenji.toolsbox.checkutils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * AES 加密（旧接口的请求体），密钥与向量为本项目的常量，{@link AESCipher} 共用。
 */
public class AESUtilsd {

    public static final String Key = "Rrenji2018AesKey";
    public static final String IV = "Rrenji2018AesIv0";

    /** 加密失败时返回 "" */
    public static String encode(String plain, String key, String iv) {
        try {
            byte[] bytes = AESCipher.cipher(javax.crypto.Cipher.ENCRYPT_MODE, key, iv)
                    .doFinal(plain.getBytes(Charset.forName("UTF-8")));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any exception ends here, including a null plain text or a key or IV of unsupported
            // length.
            return "";
        }
    }
}
