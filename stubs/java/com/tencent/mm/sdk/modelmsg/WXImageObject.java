/*
 * Plain stand-in for the WeChat open SDK (com.tencent.mm.sdk), a sharing service that is not
 * rebuilt: the members the app calls.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public byte[] imageData;
    public String imagePath;
    public String imageUrl;

    @Override
    public int type() {
        return 2;
    }
}
