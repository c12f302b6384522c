/*
 * A group of chapter steps sharing one typeName, with its own isLastStudy flag; all fields have
 * setters, so the group is filled piece by piece.
 */
package com.cybevia.android.lib_common.bean;

import java.util.List;

/**
 * 章节详情的一组环节，按类型名分组
 */
public class ChapterDataValueListBean {
    private String typeName;
    private int isLastStudy;
    private List<ChapterDataListBean> chapterDataListBeanListBean;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getIsLastStudy() {
        return isLastStudy;
    }

    public void setIsLastStudy(int isLastStudy) {
        this.isLastStudy = isLastStudy;
    }

    /**
     * Returns the stored list, not a copy, so edits through it change the group; null until set.
     */
    public List<ChapterDataListBean> getChapterDataListBeanListBean() {
        return chapterDataListBeanListBean;
    }

    public void setChapterDataListBeanListBean(List<ChapterDataListBean> chapterDataListBeanListBean) {
        this.chapterDataListBeanListBean = chapterDataListBeanListBean;
    }
}
