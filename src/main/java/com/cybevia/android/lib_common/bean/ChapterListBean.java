/*
 * Holds one chapter row for a multi-type list: its ids, names, cover image, visit status and
 * finish rate, plus the chapters or audios nested under it. Only unitName and itemType have
 * setters, so the code that builds the list fills in the row's layout type and unit name after the
 * data arrives.
 */
package com.cybevia.android.lib_common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 课程列表里的一个章节；itemType 区分左右两种布局
 */
public class ChapterListBean implements MultiItemEntity {
    private int id;
    private int chapterId;
    private String chapterName;
    private String unitName;
    private int visitStatus;
    private String chapterCoverImg;
    /**
     * A fraction kept as a double; getFinshRate and getFinishRate both return it unchanged.
     */
    private double finshRate;
    private int itemType;

    public int getId() {
        return id;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getVisitStatus() {
        return visitStatus;
    }

    public String getChapterCoverImg() {
        return chapterCoverImg;
    }

    public double getFinshRate() {
        return finshRate;
    }

    /**
     * Satisfies MultiItemEntity, so a multi-type adapter reads this to choose the row layout; it
     * is 0 until setItemType is called.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The same rate as getFinshRate, under the spelling the literacy screens read.
     */
    public double getFinishRate() {
        // Reads the same field as getFinshRate, so both names always agree.
        return finshRate;
    }


    /** 专项朗读：本单元的章节 */
    private List<ReadChapterList> readChapterList;

    /**
     * Stays null unless the data carries readChapterList; the list itself is returned, not a copy.
     */
    public List<ReadChapterList> getReadChapterList() {
        return readChapterList;
    }

    /** 听课文：本章节的音频 */
    private List<ChapterDubListBean> chapterDubList;

    /**
     * Stays null unless the data carries chapterDubList; each entry holds one audio with its timed
     * parts.
     */
    public List<ChapterDubListBean> getChapterDubList() {
        return chapterDubList;
    }
}
