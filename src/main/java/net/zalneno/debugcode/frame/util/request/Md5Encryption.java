/*
 * Hashes the UTF-8 bytes of a string with MD5 and writes the 16 digest bytes out as hexadecimal
 * text.
 */
package net.zalneno.debugcode.frame.util.request;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要
 */
public class Md5Encryption {
    /**
     * 32位小写十六进制MD5 (UTF-8)
     */
    public static String MD532(String source) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff maps negative bytes to 0–255, and %02x pads to two digits, so
                // byte 0x0a becomes "0a" and the result is always 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
