/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, using the key and IV
 * constants from AESUtilsd, and carries the ciphertext as single-line Base64. Both directions
 * build a fresh Cipher through the static cipher helper, which AESUtilsd also calls.
 */
package com.brilaria.rrenji.toolsbox.checkutils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding 加解密，密文为 Base64 文本（登录、注册的请求体与旧登录的回复）。
 * 与 {@link AESUtilsd} 用同一把密钥。
 */
public class AESCipher {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public String encrypt(String plain) throws Exception {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, AESUtilsd.Key, AESUtilsd.IV);
        return Base64.encodeToString(cipher.doFinal(plain.getBytes(UTF_8)), Base64.NO_WRAP);
    }

    public String decrypt(String encrypted) throws Exception {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, AESUtilsd.Key, AESUtilsd.IV);
        // trim drops surrounding whitespace, such as a trailing newline, before Base64 decoding; a
        // wrong key, IV or padding makes doFinal throw.
        return new String(cipher.doFinal(Base64.decode(encrypted.trim(), Base64.NO_WRAP)), UTF_8);
    }

    /**
     * Key and IV are used as their UTF-8 bytes, so the key must encode to 16, 24 or 32 bytes and
     * the IV to 16 bytes, or init throws.
     */
    static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(UTF_8), "AES"), new IvParameterSpec(iv.getBytes(UTF_8)));
        return cipher;
    }
}
