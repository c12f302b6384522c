/*
 * Holds one video entry in twenty private fields, with a plain getter and setter for each. None of
 * these methods checks, converts or derives a value. The fields mix ids, display text, two vod id
 * strings and several int progress and status values. Every int starts at 0 and every String at
 * null, so an unset field cannot be told apart from a real zero or missing value.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 动画课
 */

public class ReadVideoListBean {

    /**
     * classSort is an int here, while LearnWordMapBean keeps a field of the same name as a double.
     * Copying a value from there needs a cast that drops any fraction, so 2.5 becomes 2.
     */
    private int classSort;
    private String coverImg;
    private String description;
    /**
     * dubStatus, isCollect, isFinshed and isLastStudy are ints rather than booleans, so any int is
     * accepted, not only 0 or 1.
     */
    private int dubStatus;
    private int experience;
    private String icon;
    private int isCollect;
    private int isFinshed;
    private int isLastStudy;
    private int medal;
    /**
     * playProgress and videoLength are independent ints with no unit stated. Nothing keeps
     * playProgress within 0 to videoLength.
     */
    private int playProgress;
    private int type;
    private int typeId;
    private String typeName;
    private int videoId;
    private int videoLength;
    private String videoName;
    /**
     * video_score keeps its underscore, so its accessors are getVideo_score and setVideo_score
     * rather than the camel-case pattern of the other fields.
     */
    private int video_score;
    /**
     * vodIdEn and vodIdZn are separate Strings, and either may be null. Nothing here chooses
     * between them.
     */
    private String vodIdEn;
    private String vodIdZn;

    public int getClassSort() {
        return classSort;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getDescription() {
        return description;
    }

    public int getDubStatus() {
        return dubStatus;
    }

    public int getExperience() {
        return experience;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsFinshed() {
        return isFinshed;
    }

    public int getIsLastStudy() {
        return isLastStudy;
    }

    public int getMedal() {
        return medal;
    }

    public int getPlayProgress() {
        return playProgress;
    }

    public int getType() {
        return type;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public String getVideoName() {
        return videoName;
    }

    public int getVideo_score() {
        return video_score;
    }

    public String getVodIdEn() {
        return vodIdEn;
    }

    public String getVodIdZn() {
        return vodIdZn;
    }

    public void setClassSort(int classSort) {
        this.classSort = classSort;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDubStatus(int dubStatus) {
        this.dubStatus = dubStatus;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsFinshed(int isFinshed) {
        this.isFinshed = isFinshed;
    }

    public void setIsLastStudy(int isLastStudy) {
        this.isLastStudy = isLastStudy;
    }

    public void setMedal(int medal) {
        this.medal = medal;
    }

    public void setPlayProgress(int playProgress) {
        this.playProgress = playProgress;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideo_score(int video_score) {
        this.video_score = video_score;
    }

    public void setVodIdEn(String vodIdEn) {
        this.vodIdEn = vodIdEn;
    }

    public void setVodIdZn(String vodIdZn) {
        this.vodIdZn = vodIdZn;
    }
}
