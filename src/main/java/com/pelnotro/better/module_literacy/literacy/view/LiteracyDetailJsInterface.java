/*
 * Exposes a single method to page script through the WebView bridge. It writes the received
 * message to the debug log under the activity's TAG.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import android.webkit.JavascriptInterface;

import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.utils.LogUtils;

class LiteracyDetailJsInterface {

    final LiteracyDetailActivity activity;

    LiteracyDetailJsInterface(LiteracyDetailActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void JSTransferToast(String Msg) {
        // The cast reaches the TAG field declared on BaseActivity. The message is only logged and
        // never shown on screen.
        LogUtils.debug(((BaseActivity) activity).TAG, "JSTransferToast===>" + Msg);
    }
}
