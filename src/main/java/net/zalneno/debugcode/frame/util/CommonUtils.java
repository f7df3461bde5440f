/*
 * Debounces clicks through one static timestamp shared by all callers. Each call records its own
 * time, even a rejected one, so taps 500 ms apart keep returning true.
 */
package net.zalneno.debugcode.frame.util;

/**
 * 防止连续点击
 */
public class CommonUtils {
    private static final long INTERVAL = 800;
    private static long lastClickTime;

    /**
     * 距上一次点击不到0.8秒时返回true
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
