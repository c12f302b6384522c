/*
 * Clears LiteracyGameWebActivity.isRecording when evaluation fails to start or returns a result,
 * and logs both cases; the flag is written through runOnUiThread, the thread where onDestroy also
 * reads it.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.e.OralEvaluationCallback;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationRet;

/**
 * Start/stop answers and the evaluation result of the game's reading; a failed start ends the
 * recording state.
 */
class GameEvaluationCallback extends OralEvaluationCallback {
    final LiteracyGameWebActivity activity;

    GameEvaluationCallback(LiteracyGameWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(TAIError error) {
        // A null error, or one whose code is SUCC, means the start worked, so recording stays on.
        if (error != null && error.code != TAIError.SUCC) {
            LogUtils.debug(((BaseActivity) activity).TAG, "evaluation error===>" + error.desc);
            activity.runOnUiThread(() -> activity.isRecording = false);
        }
    }

    @Override
    public void onResult(TAIOralEvaluationData data, TAIOralEvaluationRet ret, TAIError error) {
        // Logs the suggested score, or -1 when no ret came back.
        LogUtils.debug(((BaseActivity) activity).TAG, "evaluation===>" + (ret != null ? ret.suggestedScore : -1));
        activity.runOnUiThread(() -> activity.isRecording = false);
    }
}
