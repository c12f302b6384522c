/*
 * Holds one chapter row in twelve private fields, with a plain getter and setter for each. No
 * method checks or derives anything. It shares the chapter, unit, partCount, star and visitStatus
 * fields of PracticeChapterListBean. In place of practiceCount and vipLock it has grade fields,
 * avgScore and readCount.
 */
package com.cybevia.android.lib_common.bean;

/**
 *  句子跟读
 */

public class ReadChapterList {

    /**
     * avgScore is an int, so a fractional average cannot be kept. Setting it from a double such as
     * 87.6 needs an explicit cast, which truncates to 87.
     */
    private int avgScore;
    private String chapterCoverImg;
    private int chapterId;
    private String chapterName;
    /**
     * gradeId and gradeName are set separately, so nothing keeps the two consistent with each
     * other.
     */
    private int gradeId;
    private String gradeName;
    private int partCount;
    /**
     * readCount is a plain int, with no relation to partCount enforced here.
     */
    private int readCount;
    private int star;
    private int unitId;
    private String unitName;
    private int visitStatus;

    public int getAvgScore() {
        return avgScore;
    }

    public String getChapterCoverImg() {
        return chapterCoverImg;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getPartCount() {
        return partCount;
    }

    public int getReadCount() {
        return readCount;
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

    public int getVisitStatus() {
        return visitStatus;
    }

    public void setAvgScore(int avgScore) {
        this.avgScore = avgScore;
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

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setPartCount(int partCount) {
        this.partCount = partCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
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

    public void setVisitStatus(int visitStatus) {
        this.visitStatus = visitStatus;
    }
}
