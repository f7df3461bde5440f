/*
 * Plain stand-in for the Weibo SDK (com.sina.weibo.sdk), a sharing service that is not rebuilt.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class WebpageObject {
    public String identify;
    public String actionUrl;
    public String title;
    public String description;
    public String defaultText;
    public Bitmap thumb;

    public void setThumbImage(Bitmap thumb) {
        this.thumb = thumb;
    }
}
