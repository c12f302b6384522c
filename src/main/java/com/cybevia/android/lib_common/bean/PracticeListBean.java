/*
 * Holds one speaking unit with its id, name and the list of its chapters, all settable.
 */
package com.cybevia.android.lib_common.bean;

import java.util.List;

/**
 * 口语单元及其章节
 */
public class PracticeListBean {
    private int id;
    private String unitName;
    private List<PracticeChapterListBean> practiceChapterList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Returns the same list object that was set or filled, so edits through it change this unit;
     * it is null until set.
     */
    public List<PracticeChapterListBean> getPracticeChapterList() {
        return practiceChapterList;
    }

    public void setPracticeChapterList(List<PracticeChapterListBean> practiceChapterList) {
        this.practiceChapterList = practiceChapterList;
    }
}
