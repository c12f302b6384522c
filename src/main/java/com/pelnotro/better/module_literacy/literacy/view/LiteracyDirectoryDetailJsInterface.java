/*
 * Exposes one script-callable method to the page in the directory detail web view. It logs the
 * message under the activity's TAG and nothing else.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import android.webkit.JavascriptInterface;

import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.utils.LogUtils;

class LiteracyDirectoryDetailJsInterface {

    final LiteracyDirectoryDetailActivity activity;

    LiteracyDirectoryDetailJsInterface(LiteracyDirectoryDetailActivity activity) {
        this.activity = activity;
    }



    @JavascriptInterface
    public void JSTransferToast(String Msg) {
        // Access goes through BaseActivity so the superclass TAG field is used. No toast is shown.
        LogUtils.debug(((BaseActivity) activity).TAG, "JSTransferToast===>" + Msg);
    }
}
