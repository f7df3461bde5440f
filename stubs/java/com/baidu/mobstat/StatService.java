/*
 * Plain stand-in for Baidu statistics (com.baidu.mobstat), an analytics service that is not
 * rebuilt: every call does nothing.
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void setOn(Context context, int exceptionType) {
    }

    public static void setAppChannel(Context context, String channel, boolean save) {
    }

    public static void setDebugOn(boolean debug) {
    }
}
