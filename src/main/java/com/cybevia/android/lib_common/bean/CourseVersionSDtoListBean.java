/*
 * Holds one textbook version of a course with a getter and setter for each field; here the id is
 * named courseVersionId, while CourseVersionListBean names it id.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 课程的一个教材版本
 */
public class CourseVersionSDtoListBean {
    private int courseVersionId;
    private String courseVersionName;

    public int getCourseVersionId() {
        return courseVersionId;
    }

    /**
     * Only overwrites the field; nothing checks the id against the known versions.
     */
    public void setCourseVersionId(int courseVersionId) {
        this.courseVersionId = courseVersionId;
    }

    public String getCourseVersionName() {
        return courseVersionName;
    }

    public void setCourseVersionName(String courseVersionName) {
        this.courseVersionName = courseVersionName;
    }
}
