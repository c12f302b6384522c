/*
 * WebViewClient for HomeworkParsingActivity that keeps all of BaseWebViewClient's page handling.
 * Once a page finishes, it also logs the web view's content height.
 */
package com.pelnotro.better.module_textbook.view;

import android.content.Context;
import android.webkit.WebView;

import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.BaseWebViewClient;

class HomeworkWebViewClient2 extends BaseWebViewClient {
    final HomeworkParsingActivity activity;

    HomeworkWebViewClient2(HomeworkParsingActivity activity, Context context, EmptyLayout emptyLayout, String detailUrl) {
        super(context, emptyLayout, detailUrl);
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Reads getContentHeight from the activity's webView field, not from the webView argument
        // passed in.
        LogUtils.log("aaaaa" + activity.webView.getContentHeight());
    }
}
