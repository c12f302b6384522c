/*
 * Reports whether the evaluation started; on failure it also disposes ReadAloudViewRef's timer and
 * forwards the SDK error code and description to onRequestError.
 */
package com.pelnotro.better.module_word.readaloud.callback;

import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationCallback;

/**
 * 开始评测的结果；开始失败时停止计时，页面回到空闲状态
 */
class EvaluationStartCallback implements TAIOralEvaluationCallback {
    final ReadAloudViewRef presenter;

    EvaluationStartCallback(ReadAloudViewRef presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(TAIError error) {
        // Timer cleanup runs before the view check, so a failed start stops the count even when no
        // view is attached.
        if (error.code != TAIError.SUCC && presenter.timer != null) {
            presenter.timer.dispose();
            presenter.timer = null;
        }
        if (presenter.getView() == null) return;
        presenter.getView().onStartRecord(error);
        if (error.code != TAIError.SUCC) presenter.getView().onRequestError(error.code, error.desc);
    }
}
