// Stand-in for the Tencent TAI SDK (com.tencent.taisdk): the request of one evaluation.
package com.tencent.taisdk;

import android.content.Context;

public class TAIOralEvaluationParam {
    public Context context;
    public String appId;
    public String sessionId;
    public int workMode;
    public int evalMode;
    public int storageMode;
    /** 0 English, 1 Chinese */
    public int serverType;
    public int fileType;
    /** 1.0 (strict) .. 4.0 (lenient) */
    public float scoreCoeff = 1.0f;
    public String refText;
    public String secretId;
    public String secretKey;
}
