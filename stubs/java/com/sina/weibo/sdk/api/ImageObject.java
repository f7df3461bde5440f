/*
 * Plain stand-in for the Weibo SDK (com.sina.weibo.sdk), a sharing service that is not rebuilt.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    public String imagePath;
    public Bitmap bitmap;

    public void setImageObject(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
