/*
 * Plain stand-in for the Weibo SDK (com.sina.weibo.sdk), a sharing service that is not rebuilt.
 */
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse response);
    }
}
