/*
 * Holds one unit of the units list: id, name, image, learning rate, learning and visit flags, the
 * user's membership status and a selection flag, each with a getter and setter. The rate is text
 * and needs parsing before use; the membership status and visit status sit side by side for
 * callers to compare.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 单元：名称、图片、学习进度（0~1 的小数字符串）、是否在学、访问权限（0 需要会员）
 */
public class UntilDetailsListBean {
    private int id;
    private String unitName;
    private String imgUrl;
    /**
     * Text such as "0.35": Double.parseDouble gives 0.35, and times 100 that is 35%. A null or
     * empty value makes parsing throw, so callers check it first.
     */
    private String learningRate;
    /**
     * A plain int flag marking the unit currently being studied; nothing here keeps it unique
     * across a list.
     */
    private int learning;
    /**
     * Per the class note, 0 means membership is needed; it is read beside userVipStatus to decide
     * access.
     */
    private int visitStatus;
    private int userVipStatus;
    /**
     * Selection state set locally; it starts false.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLearningRate() {
        return learningRate;
    }

    public void setLearningRate(String learningRate) {
        this.learningRate = learningRate;
    }

    public int getLearning() {
        return learning;
    }

    public void setLearning(int learning) {
        this.learning = learning;
    }

    public int getVisitStatus() {
        return visitStatus;
    }

    public void setVisitStatus(int visitStatus) {
        this.visitStatus = visitStatus;
    }

    public int getUserVipStatus() {
        return userVipStatus;
    }

    public void setUserVipStatus(int userVipStatus) {
        this.userVipStatus = userVipStatus;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
