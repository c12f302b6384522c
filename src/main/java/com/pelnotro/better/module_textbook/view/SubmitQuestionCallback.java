package com.pelnotro.better.module_textbook.view;

import android.webkit.ValueCallback;

/**
 * Receives the result of submitQuestion(); the script's return value is ignored.
 */
class SubmitQuestionCallback implements ValueCallback<String> {
    final SubmitClickConsumer owner;

    SubmitQuestionCallback(SubmitClickConsumer owner) {
        this.owner = owner;
    }

    public void onReceiveValue(String value) {
    }
}
