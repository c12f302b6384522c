/*
 * Adds two hooks to the shared BaseWebViewClient, which receives the context, empty layout and
 * URL. When a page finishes loading, it stores the web view's height in the activity's score
 * field. When a page starts loading, it only logs.
 */
package com.pelnotro.better.module_textbook.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.BaseWebViewClient;

class WrongBookWebViewClient extends BaseWebViewClient {
    final WrongBookActivity activity;

    WrongBookWebViewClient(WrongBookActivity activity, Context context, EmptyLayout emptyLayout, String url) {
        super(context, emptyLayout, url);
        this.activity = activity;
    }

    public void onPageFinished(WebView view, String url) {
        // The superclass runs first, so its own page-finished handling happens before score is
        // set.
        super.onPageFinished(view, url);
        // This is the view's on-screen height in pixels, not the page's content height.
        this.activity.score = this.activity.webView.getHeight();
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        LogUtils.debug("newProgress==========start");
    }
}
