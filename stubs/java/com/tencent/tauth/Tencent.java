/*
 * Plain stand-in for the QQ open SDK (com.tencent.tauth), a sharing service that is not rebuilt.
 * A share records its parameters and answers the app's listener with onComplete on the main
 * thread, as QQ would after a share.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Tencent {
    /** Every share sent, in order. */
    public static final List<Bundle> SENT = new ArrayList<>();
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        send(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        send(params, listener);
    }

    private void send(Bundle params, final IUiListener listener) {
        SENT.add(params);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(null);
            }
        });
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
