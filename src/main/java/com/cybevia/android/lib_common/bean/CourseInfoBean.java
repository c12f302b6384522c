/*
 * Holds the user's chosen course and textbook version as two id and name pairs, each field with
 * its own getter and setter.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 用户所选的一门课程及其教材版本
 */
public class CourseInfoBean {
    private int courseId;
    private String courseName;
    /**
     * The version id and name are set separately; changing one does not update the other, so
     * callers keep the pair in step.
     */
    private int courseVersionId;
    private String courseVersionName;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getCourseVersionId() {
        return courseVersionId;
    }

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
