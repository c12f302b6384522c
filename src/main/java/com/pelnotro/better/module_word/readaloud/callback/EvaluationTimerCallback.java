/*
 * Counts seconds in ReadAloudViewRef.seconds on each interval tick and keeps going only while that
 * presenter still holds a timer.
 */
package com.pelnotro.better.module_word.readaloud.callback;

import com.cybevia.android.lib_common.utils.RxTimerUtil;

/**
 * 评测计时：每秒一次，到 MAX_SECONDS 秒告诉页面时间到了
 */
class EvaluationTimerCallback implements RxTimerUtil.IntervalCallback {
    final ReadAloudViewRef presenter;

    EvaluationTimerCallback(ReadAloudViewRef presenter) {
        this.presenter = presenter;
    }

    @Override
    public Boolean shouldContinue() throws Exception {
        return presenter.timer != null;
    }

    @Override
    public void onTick() {
        ++presenter.seconds;
        // Once seconds reaches MAX_SECONDS, each further tick reports again with the new count,
        // for example 60 and then 61, so the view may see more than one time-up.
        if (presenter.seconds >= ReadAloudViewRef.MAX_SECONDS && presenter.getView() != null) {
            presenter.getView().onRecordTimeUp(presenter.seconds);
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
