/*
 * Abstract callback with empty default hooks for an oral evaluation's start, error, stop error and
 * result, so subclasses override only the events they handle.
 */
package com.cybevia.android.lib_common.e;

import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationRet;

public abstract class OralEvaluationCallback {

    public void onStart() {
    }

    public void onError(TAIError error) {
    }

    public void onStopError(TAIError error) {

    }

    /**
     * Receives the evaluation data, its result and an error together in a single call.
     */
    public void onResult(TAIOralEvaluationData oralEvalData, TAIOralEvaluationRet oralEvalRet, TAIError error) {
    }

}
