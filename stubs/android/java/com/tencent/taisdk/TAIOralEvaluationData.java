// Stand-in for the Tencent TAI SDK (com.tencent.taisdk): one piece of recorded audio.
package com.tencent.taisdk;

public class TAIOralEvaluationData {
    public int seqId;
    public boolean bEnd;
    /** The recording (this stand-in hands back 16 kHz mono PCM in a WAV container). */
    public byte[] audio;
}
