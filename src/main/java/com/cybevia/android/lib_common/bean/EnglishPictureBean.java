/*
 * Holds the id of the word last practised by picture recognition, readable and settable.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 最近看图识词的单词
 */
public class EnglishPictureBean {
    private int englishWordId;

    public int getEnglishWordId() {
        return englishWordId;
    }

    public void setEnglishWordId(int englishWordId) {
        this.englishWordId = englishWordId;
    }
}
