package com.cybevia.android.lib_common.bean;

/**
 * 配音分段: start and end in seconds, and its text.
 */
public class DubPartListBean {
    private double startTime;
    private double endTime;
    private String content;

    public double getStartTime() {
        return startTime;
    }

    public double getEndTime() {
        return endTime;
    }

    public String getContent() {
        return content;
    }
}
