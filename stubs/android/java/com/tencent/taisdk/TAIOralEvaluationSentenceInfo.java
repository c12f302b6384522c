// Stand-in for the Tencent TAI SDK (com.tencent.taisdk): scores of one sentence.
package com.tencent.taisdk;

import java.util.List;

public class TAIOralEvaluationSentenceInfo {
    public int sentenceId;
    public List<TAIOralEvaluationWord> words;
    public double pronAccuracy;
    public double pronFluency;
    public double pronCompletion;
    public double suggestedScore;
}
