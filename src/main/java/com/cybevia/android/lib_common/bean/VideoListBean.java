/*
 * Holds one video entry under two naming styles: snake_case fields such as video_name and
 * vod_id_en sit alongside camelCase ones such as videoName and vodIdEn. Each field has its own
 * getter and setter, and no method copies a value from one form to the other. A reader must
 * therefore use whichever form was filled.
 */
package com.cybevia.android.lib_common.bean;

public class VideoListBean {

    /**
     * chinese_video_url and english_video_url have no camelCase twins.
     */
    private String chinese_video_url;
    private String english_video_url;
    /**
     * id and master_class_video_id are ints, while videoId below is a String. All three are
     * separate fields.
     */
    private int id;
    private int master_class_video_id;
    private String type_name;
    private String video_cover;
    private String video_name;
    /**
     * vodIdEn and vod_id_en are distinct fields, and so are vodIdZn and vod_id_zn. Setting vodIdEn
     * leaves getVod_id_en returning null.
     */
    private String vodIdEn;
    private String vodIdZn;
    private String vod_id_en;
    private String vod_id_zn;


    /**
     * videoCover and videoName repeat video_cover and video_name in camelCase. For example, after
     * setVideo_name only getVideo_name returns the value, and getVideoName stays null.
     */
    private String videoCover;
    private String videoId;
    private String videoName;

    public String getChinese_video_url() {
        return chinese_video_url;
    }

    public void setChinese_video_url(String chinese_video_url) {
        this.chinese_video_url = chinese_video_url;
    }

    public String getEnglish_video_url() {
        return english_video_url;
    }

    public void setEnglish_video_url(String english_video_url) {
        this.english_video_url = english_video_url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMaster_class_video_id() {
        return master_class_video_id;
    }

    public void setMaster_class_video_id(int master_class_video_id) {
        this.master_class_video_id = master_class_video_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public String getVodIdEn() {
        return vodIdEn;
    }

    public void setVodIdEn(String vodIdEn) {
        this.vodIdEn = vodIdEn;
    }

    public String getVodIdZn() {
        return vodIdZn;
    }

    public void setVodIdZn(String vodIdZn) {
        this.vodIdZn = vodIdZn;
    }

    public String getVod_id_en() {
        return vod_id_en;
    }

    public void setVod_id_en(String vod_id_en) {
        this.vod_id_en = vod_id_en;
    }

    public String getVod_id_zn() {
        return vod_id_zn;
    }

    public void setVod_id_zn(String vod_id_zn) {
        this.vod_id_zn = vod_id_zn;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
}
