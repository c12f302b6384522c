/*
 * Holds one phrase built on a word together with its translation, each with a getter and setter.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 单词的词组
 */
public class EnglishPhrasesBean {
    private String phrase;
    /**
     * Independent of phrase; either may be null if it was never set.
     */
    private String translate;

    public String getPhrase() {
        return phrase;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }
}
