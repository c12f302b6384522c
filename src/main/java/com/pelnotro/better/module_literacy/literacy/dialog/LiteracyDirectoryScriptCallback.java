/*
 * Receives the result of a script run from the directory dialog's web client. The returned value
 * is ignored and only a fixed line is logged.
 */
package com.pelnotro.better.module_literacy.literacy.dialog;

import android.webkit.ValueCallback;

import com.cybevia.android.lib_common.utils.LogUtils;

class LiteracyDirectoryScriptCallback implements ValueCallback<String> {
    final LiteracyDirectoryHandWritingDialog.HandWritingWebClient dialog;

    LiteracyDirectoryScriptCallback(LiteracyDirectoryHandWritingDialog.HandWritingWebClient handWritingWebClient) {
        this.dialog = handWritingWebClient;
    }

    @Override
    public void onReceiveValue(String value) {
        LogUtils.log("LiteracyDirectoryDialog", "JSTransferToast===>描完了");
    }
}
