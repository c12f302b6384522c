/*
 * Read-only list entry for a master class: id, name, cover, access level and purchase flag.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 大师课列表项
 */
public class ArtMasterClassListBean {

    private int id;
    private String courseName;
    private String coverPicture;
    /**
     * 2 为免费课程
     */
    private int accessPermission;
    /**
     * "0" 为未购买
     */
    private String bought;

    public int getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public int getAccessPermission() {
        return accessPermission;
    }

    /**
     * A String, so compare with "0" as text, e.g. "0".equals(getBought()), which is also false for
     * null.
     */
    public String getBought() {
        return bought;
    }
}
