/*
 * Holds one month block for MonthAdapter: the title it shows, the DateInfo list handed to that
 * month's DateAdapter, and a month number.
 */
package com.pelnotro.better.module_mine.calear.entity;

import java.util.List;

public class MonthInfo {
    private String title;
    private int month;
    private List<DateInfo> days;

    public void setMonth(int month) {
        this.month = month;
    }

    public String getTitle() {
        return title;
    }

    public int getMonth() {
        return month;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DateInfo> getDays() {
        return days;
    }

    public void setDays(List<DateInfo> days) {
        this.days = days;
    }

}
