/*
 * Plain stand-in for the WeChat open SDK (com.tencent.mm.sdk), a sharing service that is not
 * rebuilt: the members the app calls.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
