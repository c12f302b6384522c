/*
 * Weekday constants from Sunday to Saturday, each with a one-character label in its public name
 * field.
 */
package com.pelnotro.better.module_mine.calear.entity;

public enum Week {
    /**
     * 星期枚举
     */
    SUNDAY("日"), MONDAY("一"), TUESDAY("二"), WEDNESDAY("三"), THURSDAY("四"), FRIDAY("五"), SATURDAY("六");
    public String name;

    Week(String name) {
        this.name = name;
    }


}
