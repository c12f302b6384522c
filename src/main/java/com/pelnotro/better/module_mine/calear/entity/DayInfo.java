/*
 * Mutable model for one calendar day, carrying the flags DayAdapter reads to pick a cell's look:
 * disabled, today, clocked, hasGift and giftType. It also holds the dateText and weekday values
 * forwarded on tap. Instances start empty or with a day and disabled flag, and the rest is filled
 * through setters.
 */
package com.pelnotro.better.module_mine.calear.entity;

/**
 * 日期类
 */
public class DayInfo {

    private int day;
    private Week week;
    private int weekday;
    private boolean disabled; //不可用
    private int position;
    /**
     * Parsed with Integer.parseInt when a qualifying cell is tapped, so for such days it must be a
     * decimal integer string.
     */
    private String dateText;
    private boolean clocked; //已打卡
    private boolean hasGift;
    private boolean today;
    /**
     * DayAdapter shows gif_gift_clockin for 0 and icon_gift_open for any other value. Only 0 makes
     * the cell tappable.
     */
    private int giftType;

    public DayInfo() {
    }

    public int getGiftType() {
        return giftType;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public int getWeekday() {
        return weekday;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public String getDateText() {
        return dateText;
    }

    public Week getWeek() {
        return week;
    }

    public boolean isClocked() {
        return clocked;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean hasGift() {
        return hasGift;
    }

    public boolean isToday() {
        return today;
    }

    @Override
    public String toString() {
        // Only position, week and day appear, and the flags are left out of the text.
        return "DayInfo{" +
                "position=" + position +
                ", week=" + week +
                ", day=" + day +
                '}';
    }

    /**
     * Other fields keep Java defaults: flags are false, numbers are zero, and week and dateText
     * are null.
     */
    public DayInfo(int day, boolean disabled) {
        super();
        this.day = day;
        this.disabled = disabled;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public int getDay() {
        return day;
    }

    public void setWeekday(int weekday) {
        this.weekday = weekday;
    }

    public int getPosition() {
        return position;
    }

    public void setClocked(boolean clocked) {
        this.clocked = clocked;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHasGift(boolean hasGift) {
        this.hasGift = hasGift;
    }


    public void setPosition(int position) {
        this.position = position;
    }

    public void setWeek(Week week) {
        this.week = week;
    }


    public void setDateText(String dateText) {
        this.dateText = dateText;
    }
}
