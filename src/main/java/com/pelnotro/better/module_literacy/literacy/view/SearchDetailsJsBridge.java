/*
 * Exposes a JSTransferToast method to page JavaScript through @JavascriptInterface; each call only
 * writes the received message to the debug log.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import android.webkit.JavascriptInterface;

import com.cybevia.android.lib_common.utils.LogUtils;

class SearchDetailsJsBridge {

    final LiteracySearchDetailsActivity activity;

    SearchDetailsJsBridge(LiteracySearchDetailsActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void JSTransferToast(String message) {
        LogUtils.d("LiteracySearchDetailsActivity", "JSTransferToast===>" + message);
    }
}
