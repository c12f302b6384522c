/*
 * Logs the value returned by the page's nextQuestion() call in HomeworkParsingActivity, tagged
 * with the activity's TAG, and does nothing else with it.
 */
package com.pelnotro.better.module_textbook.view;

import android.webkit.ValueCallback;

import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.utils.LogUtils;

class NextQuestionCallback2 implements ValueCallback<String> {
    final NextQuestionClickConsumer consumer;

    NextQuestionCallback2(NextQuestionClickConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onReceiveValue(String value) {
        LogUtils.log(((BaseActivity) consumer.activity).TAG, "nextQuestion2===>" + value);
    }
}
