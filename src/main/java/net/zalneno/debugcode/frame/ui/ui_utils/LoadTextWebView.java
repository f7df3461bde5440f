/*
 * Wraps an HTML fragment in a page whose viewport is the device width and whose images shrink to
 * fit that width; a null fragment yields an empty body.
 */
package net.zalneno.debugcode.frame.ui.ui_utils;

import android.webkit.WebView;

/**
 * 把后台给的HTML文字放进WebView, 图片按屏宽缩放
 */
public class LoadTextWebView {
    public static void load(String html, WebView webView) {
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
