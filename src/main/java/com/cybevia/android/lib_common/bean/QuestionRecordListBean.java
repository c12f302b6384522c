package com.cybevia.android.lib_common.bean;

/**
 * 答题记录: one question of an oral arithmetic record, handed as JSON to the record page (rightWrong 1
 * correct, 2 wrong).
 */
public class QuestionRecordListBean {
    private String calculationQuestionId;
    private String content;
    private String answer;
    private String userAnswer;
    private int rightWrong;
}
