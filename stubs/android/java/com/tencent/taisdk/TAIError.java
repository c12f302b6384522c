// Stand-in for the Tencent TAI SDK (com.tencent.taisdk, Tencent Cloud oral evaluation): its error object.
package com.tencent.taisdk;

public class TAIError {
    public static final int SUCC = 0;
    public static final int PARAM = 1;
    public static final int NETWORK = 3;
    public static final int RECORD = 5;

    public int code;
    public String desc;
    public String requestId;

    public TAIError(int code, String desc, String requestId) {
        this.code = code;
        this.desc = desc;
        this.requestId = requestId;
    }
}
