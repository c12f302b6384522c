/*
 * Listens to speech SDK events for a FollowModel session. The evaluation data, result and error
 * are handed to callback.onResult, while end of speech and volume changes are only logged.
 */
package com.pelnotro.better.module_follow.model;

import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationListener;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.cybevia.android.lib_common.e.OralEvaluationCallback;
import com.cybevia.android.lib_common.utils.LogUtils;

/**
 * @类描述: 评测监听的接口回调
 */
class ZOralEvaluationListener implements TAIOralEvaluationListener {
    final FollowModel model;
    final OralEvaluationCallback callback;

    ZOralEvaluationListener(FollowModel model, OralEvaluationCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onEndOfSpeech() {
        LogUtils.debug("onEndOfSpeech");
    }

    @Override
    public void onEvaluationData(TAIOralEvaluationData data, TAIOralEvaluationRet ret, TAIError error) {
        //输出原始数据
        LogUtils.debug("onEvaluationData" + data.audio.toString());
        // The SDK's three values go to the caller as they are, and nothing here filters on error.
        callback.onResult(data, ret, error);
    }

    @Override
    public void onVolumeChanged(int volume) {
        LogUtils.debug("onVolumeChanged");
    }
}
