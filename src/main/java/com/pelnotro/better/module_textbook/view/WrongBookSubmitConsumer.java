/*
 * Handles a submit event for WrongBookActivity and does nothing while offline. With an answer
 * submittable, a finished activity is closed, an unchecked one runs the page's submitQuestion(),
 * and a checked one runs nextQuestion(). Otherwise it shows a toast asking the user to choose.
 */
package com.pelnotro.better.module_textbook.view;

import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.toast.ToastUtil;

import io.reactivex.functions.Consumer;

class WrongBookSubmitConsumer implements Consumer<kotlin.Unit> {
    final WrongBookActivity activity;

    WrongBookSubmitConsumer(WrongBookActivity activity) {
        this.activity = activity;
    }

    public void accept(kotlin.Unit unit) throws Exception {
        if (NetworkUtils.isConnected()) {
            if (this.activity.submittable) {
                // Finished is tested first, so a completed session closes instead of submitting
                // again.
                if (this.activity.finished) {
                    this.activity.finish();
                } else if (!this.activity.checked) {
                    this.activity.webView.evaluateJavascript("javascript:submitQuestion()", new SubmitQuestionCallback(this));
                } else {
                    this.activity.webView.evaluateJavascript("javascript:nextQuestion()", new SubmitNextQuestionCallback(this));
                }
            } else {
                ToastUtil.show(this.activity.context, "请选择");
            }

        }
    }
}
