/*
 * Read-only holder of a master class's name, description and cover picture; nothing here sets its
 * fields, as it has no setters or constructor.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 大师课详情
 */
public class ArtClassDetailsBean {

    private String courseName;
    private String description;
    private String coverPicture;

    public String getCourseName() {
        return courseName;
    }

    public String getDescription() {
        return description;
    }

    public String getCoverPicture() {
        return coverPicture;
    }
}
