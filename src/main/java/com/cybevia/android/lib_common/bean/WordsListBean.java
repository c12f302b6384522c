/*
 * Holds one word of an assessment result: its accuracy, match tag, position and text. There is a
 * no-arg constructor and a full one, and the position is the only field with a setter.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 评测结果中的一个单词：准确度（0~100）、匹配标记、在句中的位置、单词
 */
public class WordsListBean {
    private int accuracy;
    /**
     * Kept as a string tag and read back unchanged; this class does not interpret it.
     */
    private String matchTag;
    private int index;
    private String word;

    /**
     * Leaves every field at its default (0 or null) until it is filled.
     */
    public WordsListBean() {
    }

    public WordsListBean(int accuracy, String matchTag, int index, String word) {
        this.accuracy = accuracy;
        this.matchTag = matchTag;
        this.index = index;
        this.word = word;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public String getMatchTag() {
        return matchTag;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getWord() {
        return word;
    }

    @Override
    public String toString() {
        // For example "cat" with accuracy 85 at index 3 prints as "cat(85)@3".
        return word + "(" + accuracy + ")@" + index;
    }
}
