/*
 * Plain stand-in for the Weibo SDK (com.sina.weibo.sdk), a sharing service that is not rebuilt.
 * A send records the request and answers as Weibo would: it returns to the sending activity with
 * the action ACTION_SDK_REQ_ACTIVITY and a success code, which handleWeiboResponse hands to the
 * app's handler.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.util.ArrayList;
import java.util.List;

public class WeiboShareSDK {
    public static final String ACTION = "com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY";
    static final String EXTRA_ERR = "_weibo_resp_errcode";
    /** Every request sent, in order. */
    public static final List<SendMultiMessageToWeiboRequest> SENT = new ArrayList<>();

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean registerApp() {
                return true;
            }

            @Override
            public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo,
                                       String token, WeiboAuthListener listener) {
                SENT.add(request);
                activity.startActivity(new Intent(activity, activity.getClass()).setAction(ACTION)
                        .putExtra(EXTRA_ERR, 0).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                return true;
            }

            @Override
            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR)) {
                    return false;
                }
                BaseResponse response = new BaseResponse();
                response.errCode = intent.getIntExtra(EXTRA_ERR, 0);
                handler.onResponse(response);
                return true;
            }
        };
    }
}
