/*
 * Counts the ticks of a recording that OralEvaluationModel.evaluateSentence starts with a 1000 ms
 * interval, in the model's shared elapsedSeconds field. When the count reaches 85, it stops
 * recording and evaluation, resets the count to 0, and disposes of the model's evaluationTimer.
 */
package com.pelnotro.better.module_follow.model;

import android.annotation.SuppressLint;

import com.cybevia.android.lib_common.e.OralEvaluationCallback;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.RxTimerUtil;

/**
 * 评测计时回调，计满 85 次后停止录音评测
 */
class EvaluationTimerCallback implements RxTimerUtil.IntervalCallback {
    final OralEvaluationModel model;
    final OralEvaluationCallback callback;

    EvaluationTimerCallback(OralEvaluationModel model, OralEvaluationCallback callback) {
        this.model = model;
        this.callback = callback;
    }



    @Override
    public void onError(Throwable e) {

    }

    /**
     * Returning true keeps the interval running, so the ticks end when evaluationTimer is
     * disposed.
     */
    @Override
    public Boolean shouldContinue() throws Exception {
        return true;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick() {
        model.elapsedSeconds++;
        LogUtils.debug("计时"+model.elapsedSeconds);
        // Ticks 1 to 84 only log. Tick 85 ends the session, and nulling evaluationTimer makes the
        // model's own null checks skip it afterwards.
        if (model.elapsedSeconds == 85) {
            model.evaluator.stopRecordAndEvaluation(callback::onStopError);
            model.elapsedSeconds = 0;
            if (model.evaluationTimer != null) {
                model.evaluationTimer.dispose();
                model.evaluationTimer = null;
            }
        }

    }

    @Override
    public void onFinish() {

    }
}
