/*
 * Connects the web page load lifecycle to the game activity's loading indicator. It shows loading
 * when a page starts and hides it when the page finishes. The base client's handling runs first in
 * both cases.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.BaseWebViewClient;

class LiteracyGameWebViewClient extends BaseWebViewClient {

    final LiteracyGameWebActivity activity;

    LiteracyGameWebViewClient(LiteracyGameWebActivity activity, Context context, EmptyLayout emptyLayout, String url) {
        super(context, emptyLayout, url);
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // super runs before hideLoading so the base client's finish handling for the EmptyLayout
        // and url happens first.
        super.onPageFinished(view, url);
        activity.hideLoading();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Each page start, including navigations inside the page, shows the loading indicator
        // again.
        activity.showLoading();
    }
}
