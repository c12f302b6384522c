/*
 * Receives the value returned by the page's nextQuestion() script and only logs it under the tag
 * of its owner's activity.
 */
package com.pelnotro.better.module_textbook.view;

import android.webkit.ValueCallback;

import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.utils.LogUtils;

class NextQuestionCallback implements ValueCallback<String> {
    final NextQuestionConsumer2 owner;
    NextQuestionCallback(NextQuestionConsumer2 owner) {
        this.owner = owner;
    }
    @Override
    public void onReceiveValue(String value) {
        LogUtils.logWithTag(((BaseActivity) owner.activity).TAG, "nextQuestion===>" + value);
    }
}
