/*
 * Implements a WebView ValueCallback that ignores the script result and finishes the activity held
 * in the host consumer's activity field.
 */
package com.pelnotro.better.module_textbook.view;

import android.webkit.ValueCallback;

/**
 * 结束当前页面activity
 */

class ActivityFinishCallback implements ValueCallback<String> {
    final ClassifyIntensiveExerciseFinishConsumer host;

    ActivityFinishCallback(ClassifyIntensiveExerciseFinishConsumer host) {
        this.host = host;
    }

    @Override
    public void onReceiveValue(String value) {
        host.activity.finish();
    }
}
