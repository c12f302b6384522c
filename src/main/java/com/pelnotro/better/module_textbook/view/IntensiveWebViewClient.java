/*
 * WebViewClient for IntensiveExercisesActivity that records the web view's on-screen height as
 * contentHeight once a page finishes loading. getHeight and the scroll listener both compare
 * against this visible-area value.
 */
package com.pelnotro.better.module_textbook.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.BaseWebViewClient;

class IntensiveWebViewClient extends BaseWebViewClient {
    final IntensiveExercisesActivity activity;

    IntensiveWebViewClient(IntensiveExercisesActivity activity, Context context, EmptyLayout emptyLayout, String detailUrl) {
        super(context, emptyLayout, detailUrl);
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // This is the view's height, not the page's content height. It is set only after the load
        // finishes, so any comparison made earlier uses the previous value.
        activity.contentHeight = activity.webView.getHeight();
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
    }
}
