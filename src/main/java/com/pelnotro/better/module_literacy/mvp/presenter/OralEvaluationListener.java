/*
 * Receives SDK events for the evaluation started by EvaluationPresenter.startRecording. Volume
 * changes and end of speech are only logged, while evaluation data is logged and then passed
 * unchanged to the OralEvaluationCallback supplied by the presenter.
 */
package com.pelnotro.better.module_literacy.mvp.presenter;

import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationListener;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.cybevia.android.lib_common.e.OralEvaluationCallback;
import com.cybevia.android.lib_common.utils.LogUtils;

/**
 * 评测回调监听
 */
class OralEvaluationListener implements TAIOralEvaluationListener {
    final EvaluationPresenter presenter;
    final OralEvaluationCallback callback;
    OralEvaluationListener(EvaluationPresenter presenter, OralEvaluationCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }


    @Override
    public void onVolumeChanged(int i) {
        // The volume value itself is neither logged nor passed to the callback.
        LogUtils.print("onVolumeChanged");
    }

    @Override
    public void onEndOfSpeech() {
        LogUtils.print("onEndOfSpeech");
    }

    @Override
    public void onEvaluationData(TAIOralEvaluationData audioResult, TAIOralEvaluationRet retCode, TAIError iError) {
        // Reading audioResult.audio for the log means a null result or null audio throws here,
        // before the callback receives anything.
        LogUtils.print("onEvaluationData"+audioResult.audio.toString());
        callback.onResult(audioResult, retCode, iError);
    }


}
