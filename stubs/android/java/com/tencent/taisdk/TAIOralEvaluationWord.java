// Stand-in for the Tencent TAI SDK (com.tencent.taisdk): score of one word (one character in Chinese).
package com.tencent.taisdk;

public class TAIOralEvaluationWord {
    public String word;
    /** 0..100 */
    public double pronAccuracy;
    /** 0..1 */
    public double pronFluency;
    public int beginTime;
    public int endTime;
}
