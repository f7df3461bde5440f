/*
 * Offers static logging calls whose bodies are empty, so each tag and message is discarded without
 * output.
 */
package net.zalneno.debugcode.frame.util;

/**
 * • 日志输出（空实现，不输出任何内容）；
 */
public class log {

    public static void w(String tag, String content) {
    }

    public static void i(String tag, String content) {
    }

    public static void e(String tag, String content) {
    }

}
