/*
 * Handles submit clicks. Unless handleNoNetwork() returns true, it queues nextQuestion() and
 * goNextQuestion() in the page, then finishes the activity when finished is set and status equals
 * a non-zero pageIndex.
 */
package com.pelnotro.better.module_textbook.view;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class NextQuestionConsumer2 implements Consumer<Unit> {
    final HomeworkActivity activity;
    NextQuestionConsumer2(HomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit event) throws Exception {
        if (activity.handleNoNetwork()) {
            return;
        }

        activity.webView.evaluateJavascript("javascript:nextQuestion()", new NextQuestionCallback(this));
        activity.webView.evaluateJavascript("javascript:goNextQuestion()", new GoNextQuestionCallback(this));
        if (activity.finished && activity.status == activity.pageIndex && activity.status != 0) {
            activity.finish();
        }
    }
}
