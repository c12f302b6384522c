/*
 * Holds one authorised right on a resource, with the same fields as UserExpireRightsListBean plus
 * a specialType code. All methods are single-field getters and setters. The only non-default state
 * is that gradeId and versionId start at -1.
 */
package com.cybevia.android.lib_common.bean;

public class UserRightsAuthListBean {

    private int course;
    private String endDate;
    private int gameType;
    /**
     * Starts at -1, so a newly built object returns -1 from getGradeId until setGradeId is called.
     * A set value of 0 can then be told apart from a value that was never set.
     */
    private int gradeId = -1;
    private int jumpResults;
    private int jumpType;
    private int remainDays;
    private int resourceId;
    private String resourceName;
    private int resourceType;
    /**
     * specialType has no counterpart in UserExpireRightsListBean and reads 0 until set.
     */
    private int specialType;
    private String url;
    /**
     * Like gradeId, this starts at -1. For example, new UserRightsAuthListBean().getVersionId()
     * returns -1, while the same call on a new UserExpireRightsListBean returns 0.
     */
    private int versionId = -1;

    public int getSpecialType() {
        return specialType;
    }

    public void setSpecialType(int specialType) {
        this.specialType = specialType;
    }

    public int getCourse() {
        return course;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getGameType() {
        return gameType;
    }

    public int getGradeId() {
        return gradeId;
    }

    public int getJumpResults() {
        return jumpResults;
    }

    public int getJumpType() {
        return jumpType;
    }

    public int getRemainDays() {
        return remainDays;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public int getResourceType() {
        return resourceType;
    }

    public String getUrl() {
        return url;
    }

    public int getVersionId() {
        return versionId;
    }

    public void setCourse(int course) {
        this.course = course;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setJumpResults(int jumpResults) {
        this.jumpResults = jumpResults;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setRemainDays(int remainDays) {
        this.remainDays = remainDays;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }
}
