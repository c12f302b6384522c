/*
 * Decides what a submit click does in IntensiveExercisesActivity, using the flags the JavaScript
 * bridge sets.
 */
package com.pelnotro.better.module_textbook.view;

import com.cybevia.android.lib_common.toast.ToastUtil;
import io.reactivex.functions.Consumer;

class SubmitClickConsumer implements Consumer<kotlin.Unit> {
    final IntensiveExercisesActivity activity;

    SubmitClickConsumer(IntensiveExercisesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(kotlin.Unit aVoid) throws Exception {
        // Checks run in this order: no network stops everything, then no chosen option shows a
        // toast, then finishReady closes the screen, then nextQuestionReady moves to the next
        // question. Otherwise the answer is submitted.
        if (!activity.handleNoNetwork()) {
            if (activity.checkedFlag) {
                if (!activity.finishReady) {
                    if (!activity.nextQuestionReady) {
                        // After a submit, canShowNextQuestion arms nextQuestionReady or
                        // finishReady, so the following click advances or finishes instead.
                        activity.webView.evaluateJavascript("javascript:submitQuestion()", new SubmitQuestionCallback(this));
                    } else {
                        activity.webView.evaluateJavascript("javascript:nextQuestion()", new SubmitNextQuestionCallback(this));
                    }
                } else {
                    activity.finish();
                }
            } else {
                ToastUtil.show(activity.context, "请选择");
            }
        }

    }
}
