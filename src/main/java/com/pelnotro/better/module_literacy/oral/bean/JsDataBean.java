package com.pelnotro.better.module_literacy.oral.bean;

/**
 * Description：口算页面答题回调的数据 (JSCorrectData / JSErrorData): the question id and the typed answer
 */
public class JsDataBean {
    private int id;
    private String text;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
