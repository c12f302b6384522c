/*
 * Holds the profile part of one entry in seven private fields, with plain getters and setters and
 * no checks. MasterListBean pairs one of these with a list of MasterWorkListBean, whose int
 * grandmasterInformationId can be compared with id here.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 发现频道-知美-名家名作
 * 名家简介信息
 */
public class MasterInfoBean {
    /**
     * 创建日期时间戳
     */
    private int createTime;
    private int delStatus;
    private String grandmasterAvatar;
    private String grandmasterName;
    private String grandmasterResume;
    /**
     * id is an int that reads 0 until set. No uniqueness is checked here.
     */
    private int id;
    private Object updateTime;

    public int getCreateTime() {
        return createTime;
    }

    public int getDelStatus() {
        return delStatus;
    }

    public String getGrandmasterAvatar() {
        return grandmasterAvatar;
    }

    public String getGrandmasterName() {
        return grandmasterName;
    }

    public String getGrandmasterResume() {
        return grandmasterResume;
    }

    public int getId() {
        return id;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    /**
     * Takes an int, so a value outside -2147483648 to 2147483647 cannot be stored. updateTime, by
     * contrast, is an Object and may be null.
     */
    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setDelStatus(int delStatus) {
        this.delStatus = delStatus;
    }

    public void setGrandmasterAvatar(String grandmasterAvatar) {
        this.grandmasterAvatar = grandmasterAvatar;
    }

    public void setGrandmasterName(String grandmasterName) {
        this.grandmasterName = grandmasterName;
    }

    public void setGrandmasterResume(String grandmasterResume) {
        this.grandmasterResume = grandmasterResume;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }
}
