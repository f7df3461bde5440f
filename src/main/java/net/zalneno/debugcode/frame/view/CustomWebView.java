/*
 * A plain WebView subclass with only the inflation constructor, so it can be named in layouts.
 */
package net.zalneno.debugcode.frame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 文章内容的WebView
 */
public class CustomWebView extends WebView {
    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
