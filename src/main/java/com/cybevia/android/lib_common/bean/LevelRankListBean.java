/*
 * Holds one row of the level leaderboard: rank, nickname, avatar, grade, level number and medal
 * count, each with a getter and setter. It has the same fields as MedalRankListBean, so code that
 * fills or shows one row type can be mirrored for the other.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 等级榜一行
 */
public class LevelRankListBean {
    /**
     * The rank is stored as given; nothing here checks that it is positive or unique within a
     * list.
     */
    private int rankNum;
    private String nickname;
    private String headImg;
    /**
     * The grade is held as text, not as a grade id.
     */
    private String grade;
    private int levelNum;
    private int medal;

    public int getRankNum() {
        return rankNum;
    }

    public void setRankNum(int rankNum) {
        this.rankNum = rankNum;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getLevelNum() {
        return levelNum;
    }

    public void setLevelNum(int levelNum) {
        this.levelNum = levelNum;
    }

    public int getMedal() {
        return medal;
    }

    public void setMedal(int medal) {
        this.medal = medal;
    }
}
