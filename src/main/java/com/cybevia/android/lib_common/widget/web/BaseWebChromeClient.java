/*
 * Shows a WebView's load progress on an optional ProgressBar.
 */
package com.cybevia.android.lib_common.widget.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 网页 chrome client: shows the load progress on the given bar (may be null).
 */
public class BaseWebChromeClient extends WebChromeClient {
    private final ProgressBar progressBar;

    public BaseWebChromeClient(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
            // The bar hides once progress reaches 100 and shows for any lower value, so a new load
            // brings it back; with a null bar nothing happens.
            progressBar.setVisibility(newProgress >= 100 ? ProgressBar.GONE : ProgressBar.VISIBLE);
        }
    }
}
