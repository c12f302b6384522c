/*
 * Extends the shared base client so that, after the base handling of each finished load, reloads
 * included, the activity's callErrorQuestionList passes the current subject to the page; page
 * starts only defer to the base.
 */
package com.pelnotro.better.module_textbook.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.BaseWebViewClient;

class ClassifyWrongBookWebViewClient extends BaseWebViewClient {

    final ClassifyWrongBookActivity activity;

    ClassifyWrongBookWebViewClient(ClassifyWrongBookActivity activity, Context context, EmptyLayout emptyLayout, String loadingUrl) {
        super(context, emptyLayout, loadingUrl);
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.callErrorQuestionList();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }
}
