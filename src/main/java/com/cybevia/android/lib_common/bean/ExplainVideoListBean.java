/*
 * Holds one video entry as plain fields, with one getter and setter each that pass values through
 * unchanged. It has no @SerializedName annotations, so a mapper that matches JSON keys to field
 * names needs keys spelled exactly as the fields are, including isFinshed and video_score as
 * written.
 */
package com.cybevia.android.lib_common.bean;

/**
 * Unlike DataListBean, this class does not implement Serializable, so it cannot be passed anywhere
 * Java serialization of the object is required.
 */
public class ExplainVideoListBean {

    /**
     * Every int field starts at 0, so a flag or progress value that was never set reads the same
     * as one set to 0.
     */
    private int videoId;
    private String videoName;
    private String description;
    private int type;
    private int typeId;
    private int classSort;
    private int isCollect;
    private int playProgress;
    private int video_score;
    private int dubStatus;
    private int isFinshed;
    private int isLastStudy;

    public int getClassSort() {
        return classSort;
    }

    public void setClassSort(int classSort) {
        this.classSort = classSort;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getVodIdZn() {
        return vodIdZn;
    }

    public int getDubStatus() {
        return dubStatus;
    }

    public void setDubStatus(int dubStatus) {
        this.dubStatus = dubStatus;
    }

    public void setVodIdZn(String vodIdZn) {
        this.vodIdZn = vodIdZn;
    }

    public String getVodIdEn() {
        return vodIdEn;
    }

    public void setVodIdEn(String vodIdEn) {
        this.vodIdEn = vodIdEn;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * vodIdZn and vodIdEn are separate strings, and each getter returns only its own field with no
     * fallback to the other when it is null.
     */
    private String vodIdZn;
    private String vodIdEn;
    private String icon;

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getPlayProgress() {
        return playProgress;
    }

    public void setPlayProgress(int playProgress) {
        this.playProgress = playProgress;
    }

    public int getVideo_score() {
        return video_score;
    }

    public void setVideo_score(int video_score) {
        this.video_score = video_score;
    }

    public int getIsFinshed() {
        return isFinshed;
    }

    public void setIsFinshed(int isFinshed) {
        this.isFinshed = isFinshed;
    }

    public int getIsLastStudy() {
        return isLastStudy;
    }

    public void setIsLastStudy(int isLastStudy) {
        this.isLastStudy = isLastStudy;
    }
    /**
     * typeName is stored apart from type and typeId, and nothing here keeps the three consistent.
     */
    private String typeName;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
