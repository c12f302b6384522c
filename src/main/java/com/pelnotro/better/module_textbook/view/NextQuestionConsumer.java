/*
 * Handles each submit tap on WrongBookDetailActivity: nothing happens when handleNoNetwork reports
 * true; while enabled is set it runs goNextQuestion() with a ScrollToTopCallback, and otherwise it
 * finishes the screen. WrongBookDetailJsBridge.isHaveNextQuestion sets enabled.
 */
package com.pelnotro.better.module_textbook.view;

import io.reactivex.functions.Consumer;

/**
 * 下一题
 */
class NextQuestionConsumer implements Consumer<kotlin.Unit> {

    final WrongBookDetailActivity activity;

    NextQuestionConsumer(WrongBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(kotlin.Unit o) throws Exception {
        if (activity.handleNoNetwork())
            return;

        if (activity.enabled) {
            activity.webView.evaluateJavascript("javascript:goNextQuestion()", new ScrollToTopCallback(this));
        } else {
            activity.finish();
        }
    }
}
