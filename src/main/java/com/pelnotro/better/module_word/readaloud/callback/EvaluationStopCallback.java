/*
 * Forwards the stop result, success or error, to the view's onStopRecord; AssessmentModel passes
 * it on to the SDK only while it still holds an evaluation.
 */
package com.pelnotro.better.module_word.readaloud.callback;

import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationCallback;

/**
 * 停止录音的结果；评测结果随后由 EvaluationListener 送到
 */
class EvaluationStopCallback implements TAIOralEvaluationCallback {
    final ReadAloudViewRef presenter;

    EvaluationStopCallback(ReadAloudViewRef presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(TAIError error) {
        if (presenter.getView() != null) presenter.getView().onStopRecord(error);
    }
}
