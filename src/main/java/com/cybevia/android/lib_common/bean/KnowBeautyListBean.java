/*
 * Holds a shorter form of one entry in seven private fields, with plain getters and setters and no
 * checks. The entry id lives in knowBeautyId, and bought is a String rather than a boolean or int,
 * so callers interpret its text themselves.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 发现频道-知美
 * 知美列表
 */
public class KnowBeautyListBean {

    private int accessPermission;
    private String audioUrl;
    private String coverPicture;
    private String description;

    /**
     * 文章id
     */
    private int knowBeautyId;
    private String title;
    /**
     * bought is a String, so it may be null, empty or any text. Nothing here maps it to a
     * yes-or-no value.
     */
    private String bought;

    public int getAccessPermission() {
        return accessPermission;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getDescription() {
        return description;
    }

    public int getKnowBeautyId() {
        return knowBeautyId;
    }

    public String getTitle() {
        return title;
    }

    public String getBought() {
        return bought;
    }

    public void setAccessPermission(int accessPermission) {
        this.accessPermission = accessPermission;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setBought(String bought) {
        this.bought = bought;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setKnowBeautyId(int knowBeautyId) {
        this.knowBeautyId = knowBeautyId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
