/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), a renderer and route server that is not
 * rebuilt: the members the app calls.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
