/*
 * One oral arithmetic catalog entry: its unit, title, star count, lock and pay status, and the
 * user's question id, right/wrong mark and answer. Only unit id, unit name, question id,
 * right/wrong and answer have setters, so those are the fields code here can change after the bean
 * is built.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 口算目录: lockStatus 1 open, 2 locked; payStatus 1 free.
 */
public class CatalogDetailsListBean {
    private int id;
    private int unitId;
    private String unitName;
    private String catalog;
    /**
     * Defaults to 0 when never set, like every int field here.
     */
    private int catalogStarNum;
    private int lockStatus;
    private int payStatus;
    private String calculationQuestionId;
    /**
     * rightWrong and userAnswer are Strings, null until set.
     */
    private String rightWrong;
    private String userAnswer;

    public int getId() {
        return id;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getCatalog() {
        return catalog;
    }

    public int getCatalogStarNum() {
        return catalogStarNum;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getCalculationQuestionId() {
        return calculationQuestionId;
    }

    public void setCalculationQuestionId(String calculationQuestionId) {
        this.calculationQuestionId = calculationQuestionId;
    }

    public String getRightWrong() {
        return rightWrong;
    }

    public void setRightWrong(String rightWrong) {
        this.rightWrong = rightWrong;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
