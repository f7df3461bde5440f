/*
 * Plain stand-in for the WeChat open SDK (com.tencent.mm.sdk), a sharing service that is not
 * rebuilt: the members the app calls.
 */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
    public String transaction;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }
}
