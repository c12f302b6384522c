/*
 * Holds the picture-recognition progress as one settable int.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 看图识词进度：0 未开始，1 进行中，2 已完成
 */
public class SeePictureBean {
    private int progress;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
