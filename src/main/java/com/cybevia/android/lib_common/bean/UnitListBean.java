/*
 * Holds one unit with its id, name, chapter list and catalog list, plus a selection flag that is
 * the only settable field.
 */
package com.cybevia.android.lib_common.bean;

import java.util.List;

/**
 * 单元，含本单元的章节
 */
public class UnitListBean {
    private int id;
    private String unitName;
    private List<ChapterListBean> chapterList;
    /**
     * Selection state that is set locally through setChoose; it starts false.
     */
    private boolean choose;
    /**
     * A second list beside chapterList; both are returned as is and may be null.
     */
    private List<CatalogDetailsListBean> catalogDetailsList;

    public int getId() {
        return id;
    }

    public String getUnitName() {
        return unitName;
    }

    public List<ChapterListBean> getChapterList() {
        return chapterList;
    }

    public List<CatalogDetailsListBean> getCatalogDetailsList() {
        return catalogDetailsList;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
