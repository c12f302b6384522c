/*
 * Holds one example sentence of a word together with its translation, each with a getter and
 * setter.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 单词的例句
 */
public class EnglishExampleSentencesBean {
    private String sentence;
    /**
     * Kept apart from sentence, so the two can be set or shown on their own.
     */
    private String translate;

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }
}
