/*
 * After the base handling of each finished page, records the web view height in questionCount and
 * closes a result dialog that is still showing.
 */
package com.pelnotro.better.module_textbook.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.BaseWebViewClient;

class HomeworkWebViewClient extends BaseWebViewClient {
    final HomeworkActivity activity;
    HomeworkWebViewClient(HomeworkActivity activity, Context context, EmptyLayout emptyLayout, String source) {
        super(context, emptyLayout, source);
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // ExerciseJsBridge compares page heights against this value when deciding on the more
        // hint.
        activity.questionCount = activity.webView.getHeight();
        // Each link is null-checked before isShowing, and the field is cleared so getResultData
        // may open a fresh dialog.
        if (activity.resultDialog != null && activity.resultDialog.getDialog() != null &&
                activity.resultDialog.getDialog().isShowing()) {
            activity.resultDialog.getDialog().dismiss();
            activity.resultDialog = null;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }
}
