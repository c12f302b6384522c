/*
 * Holds one textbook version, with its id and display name.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 教材版本
 */
public class CourseVersionListBean {
    private int id;
    private String courseVersionName;

    public int getId() {
        return id;
    }

    public String getCourseVersionName() {
        return courseVersionName;
    }
}
