/*
 * Plain stand-in for the Weibo SDK (com.sina.weibo.sdk), a sharing service that is not rebuilt.
 */
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
