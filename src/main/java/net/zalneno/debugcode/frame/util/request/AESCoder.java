/*
 * Encrypts a string with AES in ECB mode with PKCS5 padding under the fixed KEY, taking both as
 * UTF-8 bytes, and returns the ciphertext as single-line Base64.
 */
package net.zalneno.debugcode.frame.util.request;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口参数加密: AES/ECB/PKCS5Padding, 结果为Base64 (NO_WRAP), 后台用同一密钥解密
 */
public class AESCoder {
    public static final String KEY = "sob-app-aes-key!";

    public static String encrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"));
            return Base64.encodeToString(cipher.doFinal(content.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any crypto or encoding failure becomes an unchecked exception, so callers have no
            // checked error path.
            throw new IllegalStateException(e);
        }
    }
}
