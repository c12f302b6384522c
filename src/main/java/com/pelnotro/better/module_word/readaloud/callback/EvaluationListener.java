/*
 * Forwards results and volume levels to ReadAloudViewRef's view through one main-looper Handler
 * created with the listener; end-of-speech events are ignored.
 */
package com.pelnotro.better.module_word.readaloud.callback;

import android.os.Handler;
import android.os.Looper;

import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationListener;
import com.tencent.taisdk.TAIOralEvaluationRet;

/**
 * 评测监听：评测在自己的线程回调，这里转到主线程再交给页面
 */
class EvaluationListener implements TAIOralEvaluationListener {
    final ReadAloudViewRef presenter;
    private final Handler main = new Handler(Looper.getMainLooper());

    EvaluationListener(ReadAloudViewRef presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEvaluationData(TAIOralEvaluationData data, TAIOralEvaluationRet result, TAIError error) {
        // The view is looked up inside the posted task, when it runs, so a view that detaches
        // after posting is skipped rather than called.
        main.post(() -> {
            if (presenter.getView() != null) presenter.getView().onEvaluationResult(data, result, error);
        });
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onVolumeChanged(int volume) {
        main.post(() -> {
            // The SDK's int volume widens to the float that onRecordVolume takes.
            if (presenter.getView() != null) presenter.getView().onRecordVolume(volume);
        });
    }
}
