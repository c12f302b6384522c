/*
 * Describes one audio of a chapter: its ids, name, cover image, length and unit name, plus the
 * timed text parts it is split into, read through getters only.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 章节配音: one audio of a chapter with its parts.
 */
public class ChapterDubListBean {
    private int chapterVideoId;
    private int chapterId;
    private String chapterVideoName;
    private String solo;
    private String coverImg;
    /**
     * The length is kept as text, so callers that need a number must parse it themselves.
     */
    private String fileLength;
    private String unitName;
    private java.util.List<DubPartListBean> dubPartList;

    public int getChapterVideoId() {
        return chapterVideoId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getChapterVideoName() {
        return chapterVideoName;
    }

    public String getSolo() {
        return solo;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getFileLength() {
        return fileLength;
    }

    public String getUnitName() {
        return unitName;
    }

    /**
     * Returns the list object itself, so changes a caller makes show in this bean; it stays null
     * until something assigns it.
     */
    public java.util.List<DubPartListBean> getDubPartList() {
        return dubPartList;
    }
}
