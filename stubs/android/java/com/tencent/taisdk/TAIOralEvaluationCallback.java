// Stand-in for the Tencent TAI SDK (com.tencent.taisdk): answer to a start or stop request.
package com.tencent.taisdk;

public interface TAIOralEvaluationCallback {
    void onResult(TAIError error);
}
