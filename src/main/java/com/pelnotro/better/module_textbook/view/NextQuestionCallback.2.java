package com.pelnotro.better.module_textbook.view;

import android.webkit.ValueCallback;

/**
 * Receives the result of nextQuestion(); the script's return value is ignored.
 */
class NextQuestionCallback implements ValueCallback<String> {
    final SubmitClickConsumer owner;

    NextQuestionCallback(SubmitClickConsumer owner) {
        this.owner = owner;
    }

    public void onReceiveValue(String value) {
    }
}
