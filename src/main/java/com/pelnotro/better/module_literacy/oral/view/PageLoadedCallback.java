/*
 * Receives a string from a WebView callback and only logs that loading finished, using the outer
 * activity's tag; the value is ignored.
 */
package com.pelnotro.better.module_literacy.oral.view;

import android.webkit.ValueCallback;

import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.utils.LogUtils;

class PageLoadedCallback implements ValueCallback<String> {
    final OralCalculationResultActivity.ResultWebViewClient activityRef;

    PageLoadedCallback(OralCalculationResultActivity.ResultWebViewClient activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public void onReceiveValue(String value) {
        // outerActivity must be a BaseActivity or this cast throws.
        String TAG = ((BaseActivity) activityRef.outerActivity).TAG;
        LogUtils.log(TAG, "加载完成了===>数据加载完成了");
    }
}
