/*
 * Holds one oral arithmetic practice record: its id, catalog, time spent, question and correct
 * counts, and creation time, each with a getter and setter. Nothing here keeps rightNum within
 * 0..questionNum; a rate such as 8 correct of 10 questions, giving 80%, must be worked out by the
 * caller, which has to handle questionNum 0.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 口算练习记录：目录、用时（秒）、题数、正确数、时间（秒）
 */
public class ListBean {
    private int recordId;
    private String catalog;
    /**
     * In seconds, per the class note: 95 reads as 1 min 35 s.
     */
    private int time;
    private int questionNum;
    private int rightNum;
    /**
     * Also seconds, per the class note, and held in an int.
     */
    private int createTime;

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public int getRightNum() {
        return rightNum;
    }

    public void setRightNum(int rightNum) {
        this.rightNum = rightNum;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }
}
