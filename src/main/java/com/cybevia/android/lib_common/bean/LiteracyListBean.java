/*
 * Holds one character of the literacy list: its id, the character, its kind, a done flag, a visit
 * status and a completion flag. Most fields have both a getter and a setter.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 识字列表中的一个字: wordType 认/写, isDo done.
 */
public class LiteracyListBean {
    private int id;
    private int isDo;
    private String word;
    private int wordType;
    /**
     * Has a getter but no setter in this class.
     */
    private int visit_status;
    /**
     * Has a setter but no getter in this class, so its value can be stored here but not read back
     * through this bean.
     */
    private int isComplete;

    public LiteracyListBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsDo() {
        return isDo;
    }

    public void setIsDo(int isDo) {
        this.isDo = isDo;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getWordType() {
        return wordType;
    }

    public void setWordType(int wordType) {
        this.wordType = wordType;
    }

    public int getVisit_status() {
        return visit_status;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }
}
