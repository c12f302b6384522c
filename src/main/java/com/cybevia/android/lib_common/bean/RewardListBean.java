/*
 * Holds one gift day of the check-in calendar as three settable ints.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 打卡日历上的礼物日：日期（几号）、是否已领（0 未领）、小红花数
 */
public class RewardListBean {
    /**
     * The day of the month, for example 15 for the 15th, not a full date.
     */
    private int day;
    /**
     * Per the class note, 0 means the gift is not yet claimed; other values are passed through
     * unchecked.
     */
    private int giftType;
    private int flowerNum;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public int getFlowerNum() {
        return flowerNum;
    }

    public void setFlowerNum(int flowerNum) {
        this.flowerNum = flowerNum;
    }
}
