/*
 * Holds one per-day clock record for a user: a confirmation status, a creation time, the day of
 * month and day of week, study seconds, and the record and user ids. Fields are plain values with
 * direct accessors, and one Gson annotation maps the id field.
 */
package com.cybevia.android.lib_common.bean;

import com.google.gson.annotations.SerializedName;

public class UserClockListBean {

    private int confirmStatus;
    private int createTime;
    private int dayOfMonth;
    private String dayOfWeek;
    @SerializedName("id")
    private int id;
    private int studySeconds;
    private int userId;

    public int getConfirmStatus() {
        return confirmStatus;
    }

    public int getCreateTime() {
        return createTime;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public int getId() {
        return id;
    }

    public int getStudySeconds() {
        return studySeconds;
    }

    public int getUserId() {
        return userId;
    }

    public void setConfirmStatus(int confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStudySeconds(int studySeconds) {
        this.studySeconds = studySeconds;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
