/*
 * Ties page loading to the owning activity's loading indicator. Each page start shows the
 * indicator and each finish hides it, and in both cases the base client first does its own
 * handling with the empty layout and source it was given.
 */
package com.pelnotro.better.module_textbook.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.BaseWebViewClient;

class CommonWebViewClient extends BaseWebViewClient {

    final CommonWebViewActivity activity;

    CommonWebViewClient(CommonWebViewActivity activity, Context context, EmptyLayout emptyLayout, String source) {
        super(context, emptyLayout, source);
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.hideLoading();
        LogUtils.log("aaaaa");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.showLoading();

    }
}
