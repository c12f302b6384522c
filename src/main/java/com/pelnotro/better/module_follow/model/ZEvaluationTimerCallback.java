/*
 * Counts ticks for a FollowModel recording session in the model's elapsedTime field. When the
 * count reaches 85, it stops recording and evaluation on model.evaluation, resets the count to 0,
 * and disposes and clears model.timerDisposable, which ends the interval.
 */
package com.pelnotro.better.module_follow.model;

import android.annotation.SuppressLint;

import com.cybevia.android.lib_common.e.OralEvaluationCallback;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.RxTimerUtil;

/**
 * 评测计时回调，计满 85 次后停止录音评测
 *
 */
class ZEvaluationTimerCallback implements RxTimerUtil.IntervalCallback {
    final FollowModel model;
    final OralEvaluationCallback callback;

    ZEvaluationTimerCallback(FollowModel model, OralEvaluationCallback callback) {
        this.model = model;
        this.callback = callback;
    }



    @Override
    public void onError(Throwable e) {

    }

    @Override
    public Boolean shouldContinue() throws Exception {
        // Returning true keeps the interval going. The ticks end when timerDisposable is disposed
        // at the count of 85.
        return true;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick() {
        model.elapsedTime++;
        LogUtils.debug("计时"+model.elapsedTime);
        // Ticks 1 to 84 only log the count. Tick 85 stops the session and leaves timerDisposable
        // null.
        if (model.elapsedTime == 85) {
            model.evaluation.stopRecordAndEvaluation(callback::onStopError);
            model.elapsedTime = 0;
            if (model.timerDisposable != null) {
                model.timerDisposable.dispose();
                model.timerDisposable = null;
            }
        }

    }

    @Override
    public void onFinish() {

    }
}
