/*
 * Plain stand-in for the WeChat open SDK (com.tencent.mm.sdk), a sharing service that is not
 * rebuilt: the members the app calls.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public interface IMediaObject {
        int type();
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public int getType() {
        return mediaObject == null ? 0 : mediaObject.type();
    }
}
