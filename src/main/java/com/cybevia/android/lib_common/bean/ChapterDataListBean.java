/*
 * One study step inside a chapter: its video in two language versions (a URL and a vod id each),
 * cover, icon, type, completion, medal, score and play progress. Only medal, video_score and
 * playProgress have setters, so they are what code here updates after the bean is built; the rest
 * are read-only.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 章节里的一个学习环节（视频、跟读、练习、认字）
 */
public class ChapterDataListBean {
    private int videoId;
    private int type;
    private String typeName;
    /**
     * isLastStudy and isFinshed are int flags, 0 when unset.
     */
    private int isLastStudy;
    /**
     * test is a String, not a flag; nothing here interprets its content.
     */
    private String test;
    private int videoLength;
    private String videoName;
    private String videoUrl;
    private String enVideoUrl;
    private String vodIdZn;
    private String vodIdEn;
    private String coverImg;
    private String icon;
    private int isFinshed;
    private int medal;
    private int video_score;
    /**
     * Every int here defaults to 0, so an unset playProgress or medal reads as 0, not as missing.
     */
    private int playProgress;

    public int getVideoId() {
        return videoId;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getIsLastStudy() {
        return isLastStudy;
    }

    public String getTest() {
        return test;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getEnVideoUrl() {
        return enVideoUrl;
    }

    public String getVodIdZn() {
        return vodIdZn;
    }

    public String getVodIdEn() {
        return vodIdEn;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsFinshed() {
        return isFinshed;
    }

    public int getMedal() {
        return medal;
    }

    public void setMedal(int medal) {
        this.medal = medal;
    }

    public int getVideo_score() {
        return video_score;
    }

    public void setVideo_score(int video_score) {
        this.video_score = video_score;
    }

    public int getPlayProgress() {
        return playProgress;
    }

    public void setPlayProgress(int playProgress) {
        this.playProgress = playProgress;
    }
}
