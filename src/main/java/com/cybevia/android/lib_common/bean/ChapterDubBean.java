/*
 * Holds one follow-read assessment entry of a chapter: its video, type and name, icon, study
 * flags, medal count and score, all read through getters.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 章节里的跟读测评环节
 */
public class ChapterDubBean {
    private int videoId;
    private int type;
    private String typeName;
    /**
     * isLastStudy and isFinshed are raw ints, not booleans, so callers compare the returned number
     * themselves.
     */
    private int isLastStudy;
    private int isFinshed;
    private String icon;
    private String videoName;
    private int medal;
    /**
     * There are no setters, so nothing in this class changes these values once the fields are
     * filled.
     */
    private int video_score;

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

    public int getIsFinshed() {
        return isFinshed;
    }

    public String getIcon() {
        return icon;
    }

    public String getVideoName() {
        return videoName;
    }

    public int getMedal() {
        return medal;
    }

    public int getVideo_score() {
        return video_score;
    }
}
