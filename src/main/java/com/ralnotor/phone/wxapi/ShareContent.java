/*
 * Holds one share request as a Serializable value, so it can be put into an Intent extra or a
 * Bundle. The share type is fixed in the constructor. The id, title, text, link and image path are
 * set afterwards through setters.
 */
package com.ralnotor.phone.wxapi;

import java.io.Serializable;

/**
 * 分享的内容: shareType 0 用应用图标作预览, 1/2 用 imagePath 的图片; 2 为分享应用(可得积分)
 */
public class ShareContent implements Serializable {
    /**
     * Final, so the type cannot change after construction. Every other field stays 0 or null until
     * its setter runs.
     */
    private final int shareType;
    private int contentId;
    private String title;
    private String text;
    private String shareUrl;
    private String imagePath;

    public ShareContent(int shareType) {
        this.shareType = shareType;
    }

    public int getShareType() {
        return shareType;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
