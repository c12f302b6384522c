// Stand-in for the Tencent TAI SDK (com.tencent.taisdk): the evaluation result.
package com.tencent.taisdk;

import java.util.List;

public class TAIOralEvaluationRet {
    public String sessionId;
    /** 0..100, -1 when nothing was said */
    public double pronAccuracy;
    /** 0..1, -1 when nothing was said */
    public double pronFluency;
    /** 0..1, -1 when nothing was said */
    public double pronCompletion;
    /** 0..100 */
    public double suggestedScore;
    public List<TAIOralEvaluationWord> words;
    public List<TAIOralEvaluationSentenceInfo> sentenceInfoSet;
}
