/*
 * Holds the id of the word last practised by follow-reading, readable and settable.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 最近跟读的单词
 */
public class EnglishFollowBean {
    private int englishWordId;

    public int getEnglishWordId() {
        return englishWordId;
    }

    public void setEnglishWordId(int englishWordId) {
        this.englishWordId = englishWordId;
    }
}
