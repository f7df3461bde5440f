/*
 * Plain stand-in for the DiDi open SDK (com.sdu.didi.openapi), a ride service that is not rebuilt:
 * registerApp accepts the keys.
 */
package com.sdu.didi.openapi;

import android.app.Activity;

public class DiDiWebActivity extends Activity {
    private static String appId;

    public static void registerApp(String id, String secret) {
        appId = id;
    }
}
