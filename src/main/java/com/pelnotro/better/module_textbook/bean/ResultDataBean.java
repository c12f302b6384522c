/*
 * Mutable holder with no checks; ExerciseResultDialogListAdapter reads result to choose each
 * question's background, while uqrId is only stored and returned here.
 */
package com.pelnotro.better.module_textbook.bean;

/**
 * 练习结果中的一题：答题记录 id 与对错（"1" 为答对）
 */
public class ResultDataBean {
    private String uqrId;
    private String result;

    public String getUqrId() {
        return uqrId;
    }

    public void setUqrId(String uqrId) {
        this.uqrId = uqrId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
