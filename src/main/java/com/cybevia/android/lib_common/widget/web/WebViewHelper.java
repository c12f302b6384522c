package com.cybevia.android.lib_common.widget.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 网页设置 of the page screens: JavaScript and DOM storage on (the pages call their JS bridges),
 * pages fit the view, no zoom controls, the text at textZoom percent.
 */
public class WebViewHelper {
    private WebViewHelper() {
    }

    public static void init(WebView webView, Context context) {
        init(webView, context, 100);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void init(WebView webView, Context context, int textZoom) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setTextZoom(textZoom);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }
}
