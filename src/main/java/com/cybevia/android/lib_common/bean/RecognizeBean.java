/*
 * Holds one character to recognise: its id, done flag, the character and its kind, read through
 * getters only. It has the same fields as WriteBean.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 会认字
 */
public class RecognizeBean {
    private int id;
    private int isDo;
    private String word;
    private int wordType;

    public int getId() {
        return id;
    }

    public int getIsDo() {
        return isDo;
    }

    public String getWord() {
        return word;
    }

    public int getWordType() {
        return wordType;
    }
}
