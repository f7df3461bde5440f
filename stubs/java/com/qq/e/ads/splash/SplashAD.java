/*
 * Plain stand-in for the GDT splash ad (com.qq.e.ads.splash), an ad service that is not rebuilt:
 * it never has an ad, and reports so to the listener on the main thread, so the splash goes on by
 * the app's own path.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAD {
    /** The error code the listener hears: no ad is available. */
    public static final int NO_AD = 5004;

    public SplashAD(Activity activity, ViewGroup container, String appId, String posId,
                    final SplashADListener listener, int fetchDelay) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(NO_AD);
            }
        });
    }
}
