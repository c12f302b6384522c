/*
 * Stores one item as six private fields, each with a plain getter and setter listed in pairs, with
 * no validation.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 识字地图 实体bean
 */

public class LearnWordMapBean {

    /**
     * classSort is a double, unlike the int classSort in ReadVideoListBean, so a fractional value
     * such as 1.5 is kept as set.
     */
    private double classSort;
    private String icon;
    /**
     * isFinshed and isLastStudy are ints, not booleans, so any int is accepted. An unset one reads
     * 0.
     */
    private int isFinshed;
    private int isLastStudy;
    private int type;
    private String typeName;

    public double getClassSort() {
        return classSort;
    }

    public void setClassSort(double classSort) {
        this.classSort = classSort;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
