/*
 * Holds one scored unit of an assessment result: its score, length, position in the sentence and
 * text. Only the position can change after construction, through setIndex.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 评测结果里的一个字（词）：得分、长度、在句子中的位置和文字
 */
public class WordsBean {
    private int score;
    private int len;
    /**
     * The only mutable field, so callers can move a word's position without rebuilding the bean.
     */
    private int index;
    private String word;

    public WordsBean(int score, int len, int index, String word) {
        this.score = score;
        this.len = len;
        this.index = index;
        this.word = word;
    }

    public int getScore() {
        return score;
    }

    public int getLen() {
        return len;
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
        // For example a score of 90 for "cat" at index 2 prints as "cat:90@2".
        return word + ":" + score + "@" + index;
    }
}
