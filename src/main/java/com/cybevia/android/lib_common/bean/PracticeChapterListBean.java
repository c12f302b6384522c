/*
 * Holds one chapter row as ten private fields: ids, names, a cover image path and several int
 * counters and statuses. Each field has a plain getter and setter with no validation. The ints
 * start at 0 and the String fields at null.
 */
package com.cybevia.android.lib_common.bean;

/**
 *
 *  汉字书写
 */

public class PracticeChapterListBean {

    private String chapterCoverImg;
    private int chapterId;
    private String chapterName;
    /**
     * partCount and practiceCount are independent ints. Nothing here keeps practiceCount at or
     * below partCount or rejects negative values.
     */
    private int partCount;
    private int practiceCount;
    /**
     * star is an int with no range check, so any count is stored as given.
     */
    private int star;
    private int unitId;
    private String unitName;
    /**
     * vipLock and visitStatus are ints rather than booleans or enums, so any int is stored.
     * Callers decide what each value means.
     */
    private int vipLock;
    private int visitStatus;

    public String getChapterCoverImg() {
        return chapterCoverImg;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getPartCount() {
        return partCount;
    }

    public int getPracticeCount() {
        return practiceCount;
    }

    public int getStar() {
        return star;
    }

    public int getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public int getVipLock() {
        return vipLock;
    }

    public int getVisitStatus() {
        return visitStatus;
    }

    public void setChapterCoverImg(String chapterCoverImg) {
        this.chapterCoverImg = chapterCoverImg;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setPartCount(int partCount) {
        this.partCount = partCount;
    }

    public void setPracticeCount(int practiceCount) {
        this.practiceCount = practiceCount;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setVipLock(int vipLock) {
        this.vipLock = vipLock;
    }

    public void setVisitStatus(int visitStatus) {
        this.visitStatus = visitStatus;
    }
}
