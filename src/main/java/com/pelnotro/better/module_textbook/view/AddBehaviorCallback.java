/*
 * Receives the string result of the page's addBehavior() script run from ClassifyWrongBookActivity
 * and only logs it under that activity's log tag.
 */
package com.pelnotro.better.module_textbook.view;

import android.webkit.ValueCallback;

import com.cybevia.android.lib_common.utils.LogUtils;

class AddBehaviorCallback implements ValueCallback<String> {

    final ClassifyWrongBookActivity activity;

    AddBehaviorCallback(ClassifyWrongBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(String value) {
        LogUtils.log(activity.TAG, "addBehavior===>" + value);
    }

}
