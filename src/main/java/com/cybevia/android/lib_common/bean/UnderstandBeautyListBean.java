/*
 * Groups a list of KnowBeautyListBean entries under one label, given by labelId and labelName,
 * with plain accessors.
 */
package com.cybevia.android.lib_common.bean;

import java.util.List;

public class UnderstandBeautyListBean {

    /**
     * The setter stores the given list reference itself, so callers share that list. The field is
     * null until set.
     */
    private List<KnowBeautyListBean> knowBeautyList;
    private int labelId;
    private String labelName;

    public List<KnowBeautyListBean> getKnowBeautyList() {
        return knowBeautyList;
    }

    public int getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setKnowBeautyList(List<KnowBeautyListBean> knowBeautyList) {
        this.knowBeautyList = knowBeautyList;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
