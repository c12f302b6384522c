/*
 * Tracks whether the current page load failed and drives an EmptyLayout. Main-page, HTTP and SSL
 * errors all go through showError, which marks the load failed and shows the error with a Reload
 * action. onPageFinished hides the layout only when no error arrived since onPageStarted. The
 * failed flag is the only state shared between these callbacks, so its reset in onPageStarted must
 * come before any error for that load.
 */
package com.cybevia.android.lib_common.widget.web;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.widget.EmptyLayout;

/**
 * 网页 client: a failed main page shows the error page over the web view, whose tap loads the
 * failed page again (url when it is not known); a finished page hides it.
 */
public class BaseWebViewClient extends android.webkit.WebViewClient {
    private static final String TAG = "BaseWebViewClient";
    protected final Context context;
    protected final EmptyLayout emptyLayout;
    protected final String url;
    protected Activity activity;
    private boolean failed;

    public BaseWebViewClient(Context context, EmptyLayout emptyLayout, String url) {
        this.context = context;
        this.emptyLayout = emptyLayout;
        this.url = url;
    }

    public BaseWebViewClient(Activity activity, Context context, EmptyLayout emptyLayout, String url) {
        this(context, emptyLayout, url);
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Cleared for each load so an error from an earlier page doesn't keep the error view up.
        failed = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Checks failed because a finish callback can follow an error; without the check the error
        // view would be hidden over a broken page.
        if (!failed && emptyLayout != null) {
            emptyLayout.hide();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        LogUtils.log(TAG, "onReceivedError " + errorCode + " " + description + " " + failingUrl);
        showError(view, failingUrl);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // Only main-frame responses, or an unknown request, show the error; a failing image or
        // script inside the page is ignored.
        if (request == null || request.isForMainFrame()) {
            showError(view, request == null ? null : request.getUrl().toString());
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling refuses the certificate and stops that load before the error view is shown.
        handler.cancel();
        showError(view, error == null ? null : error.getUrl());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every link itself.
        return false;
    }

    private void showError(WebView view, String failedUrl) {
        failed = true;
        if (emptyLayout != null) {
            emptyLayout.bindView(view);
            emptyLayout.showError(new Reload(view, failedUrl != null ? failedUrl : url));
        }
    }

    private static class Reload implements Runnable {
        private final WebView view;
        private final String url;

        Reload(WebView view, String url) {
            this.view = view;
            this.url = url;
        }

        @Override
        public void run() {
            // Loads the failed URL, or the client's url when that was unknown; only when both are
            // null does it reload the current page.
            if (url != null) {
                view.loadUrl(url);
            } else {
                view.reload();
            }
        }
    }
}
