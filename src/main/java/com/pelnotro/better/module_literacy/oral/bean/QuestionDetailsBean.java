/*
 * Mutable record of one answered question, filled through its setters.
 */
package com.pelnotro.better.module_literacy.oral.bean;

/**
 * Description：提交的一道题的答题情况 (serialised into questionDetails); rightWrong 1 correct, 2 wrong
 */
public class QuestionDetailsBean {
    private String calculationQuestionId;
    private String rightWrong;
    private String userAnswer;

    public void setCalculationQuestionId(String calculationQuestionId) {
        this.calculationQuestionId = calculationQuestionId;
    }

    public void setRightWrong(String rightWrong) {
        this.rightWrong = rightWrong;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    @Override
    public String toString() {
        // Fields are joined unquoted, in the order id, rightWrong, answer. For example, "12", "1"
        // and "5" give {12,1,5}. An unset field prints as null.
        return "{" + calculationQuestionId + "," + rightWrong + "," + userAnswer + "}";
    }
}
