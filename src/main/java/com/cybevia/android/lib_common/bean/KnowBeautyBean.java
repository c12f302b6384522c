/*
 * Carries the full record of one entry in thirteen private fields, with a plain getter and setter
 * for each. No method validates, converts or derives a value. Compared with KnowBeautyListBean, it
 * keeps the entry id under the name id rather than knowBeautyId. It also adds status, ordering,
 * label and time fields.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 发现频道-知美
 * 知美详情
 */
public class KnowBeautyBean {

    /**
     * accessPermission, delStatus and publishStatus are ints, and no allowed set of values is
     * enforced here. Any int is stored, and an unset one reads 0.
     */
    private int accessPermission;
    private String audioUrl;
    private String coverPicture;

    /**
     * 标题时间戳
     */
    private int createTime;
    private int delStatus;
    private String description;
    /**
     * 文章id
     */
    private int id;
    private int knowBeautyLabelId;
    private int publishStatus;
    /**
     * publishTime and updateTime are Object, unlike the int createTime, so they may hold null or
     * any type. They must be type-checked before use.
     */
    private Object publishTime;
    private int sort;
    private String title;
    private Object updateTime;

    public int getAccessPermission() {
        return accessPermission;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public int getCreateTime() {
        return createTime;
    }

    public int getDelStatus() {
        return delStatus;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public int getKnowBeautyLabelId() {
        return knowBeautyLabelId;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public Object getPublishTime() {
        return publishTime;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public Object getUpdateTime() {
        return updateTime;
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

    /**
     * Takes an int, so the stored value must lie between -2147483648 and 2147483647. Unlike
     * publishTime and updateTime, it cannot be null, and it reads 0 when unset.
     */
    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setDelStatus(int delStatus) {
        this.delStatus = delStatus;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKnowBeautyLabelId(int knowBeautyLabelId) {
        this.knowBeautyLabelId = knowBeautyLabelId;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }

    public void setPublishTime(Object publishTime) {
        this.publishTime = publishTime;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }
}
