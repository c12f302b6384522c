/*
 * Holds one expiring right on a resource. It carries course, grade and version ids, the resource
 * id, name, type and url, a game type, jump type and jump result codes, an end date as text, and a
 * count of remaining days. Every method is a plain getter or setter for one field with no checks.
 */
package com.cybevia.android.lib_common.bean;

public class UserExpireRightsListBean {

    private int course;
    private String endDate;
    private int gameType;
    private int gradeId;
    private int jumpResults;
    private int jumpType;
    /**
     * remainDays is stored as given, not derived from endDate. The two only agree if whoever fills
     * the object sets both.
     */
    private int remainDays;
    private int resourceId;
    private String resourceName;
    private int resourceType;
    private String url;
    /**
     * gradeId and versionId start at 0 here, whereas UserRightsAuthListBean starts the same fields
     * at -1.
     */
    private int versionId;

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
