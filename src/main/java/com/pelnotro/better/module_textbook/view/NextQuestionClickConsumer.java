/*
 * On each throttled click, asks the homework page to run its nextQuestion() function. The page's
 * return value goes only to NextQuestionCallback2 for logging.
 */
package com.pelnotro.better.module_textbook.view;

import io.reactivex.functions.Consumer;

class NextQuestionClickConsumer implements Consumer<kotlin.Unit> {
    final HomeworkParsingActivity activity;

    NextQuestionClickConsumer(HomeworkParsingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(kotlin.Unit aVoid) throws Exception {
        activity.webView.evaluateJavascript("javascript:nextQuestion()", new NextQuestionCallback2(this));
    }
}
