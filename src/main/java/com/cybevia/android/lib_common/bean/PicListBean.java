/*
 * Holds one picture entry in four private fields with plain getters and setters. No method
 * validates a value.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 发现频道-知美-我画我眼
 * 图片列表
 */
public class PicListBean {
    /**
     * 创建日期时间戳
     */
    private int createTime;
    private int id;
    /**
     * 文章id
     */
    private int knowBeautyId;
    private String withPicturesUrl;

    public int getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getKnowBeautyId() {
        return knowBeautyId;
    }

    public String getWithPicturesUrl() {
        return withPicturesUrl;
    }

    /**
     * createTime is an int, so it must fit the int range, and it reads 0 until set.
     */
    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * knowBeautyId is a bare int. No check links it to an existing KnowBeautyBean id.
     */
    public void setKnowBeautyId(int knowBeautyId) {
        this.knowBeautyId = knowBeautyId;
    }

    public void setWithPicturesUrl(String withPicturesUrl) {
        this.withPicturesUrl = withPicturesUrl;
    }
}
