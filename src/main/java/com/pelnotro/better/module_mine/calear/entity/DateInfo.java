/*
 * Plain holder for one month-grid cell: the integer type code DateAdapter switches on, the day
 * number it shows, plus offset and text values.
 */
package com.pelnotro.better.module_mine.calear.entity;

public class DateInfo {
    private int type;
    private int offset;
    private int day;
    private String text;

    public int getDay() {
        return day;
    }

    public String getText() {
        return text;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setText(String text) {
        this.text = text;
    }
}
