/*
 * Receives the value returned by the page's nextQuestion() script; onReceiveValue does nothing
 * with it.
 */
package com.pelnotro.better.module_textbook.view;

import android.webkit.ValueCallback;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class SubmitNextQuestionCallback implements ValueCallback<String> {
    final Consumer<Unit> owner;

    SubmitNextQuestionCallback(Consumer<Unit> owner) {
        this.owner = owner;
    }

    public void onReceiveValue(String value) {
    }
}
