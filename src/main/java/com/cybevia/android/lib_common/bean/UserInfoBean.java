/*
 * Holds a user's profile and level data: nickname, head image string, grade text, level number,
 * experience values, a medal value and two rank numbers. All members are plain field accessors
 * with no computation.
 */
package com.cybevia.android.lib_common.bean;

public class UserInfoBean {

    /**
     * levelNum, startExp, endExp, experience, expRange and userCurrentLevelExp are set one by one,
     * and no method here derives one from another. For instance, changing experience leaves
     * userCurrentLevelExp and levelNum as they were.
     */
    private int levelNum;
    private int startExp;
    private int endExp;
    private int experience;
    private int medal;
    private int expRange;
    private int userCurrentLevelExp;
    /**
     * grade is text here, while UserMapBean keeps a numeric gradeId.
     */
    private String grade;
    private String headImg;
    /**
     * medalRankNum and userLevelRankNum are separate ranks held as ints. Both read 0 until set.
     */
    private int medalRankNum;
    private String nickname;
    private int userLevelRankNum;

    public int getMedalRankNum() {
        return medalRankNum;
    }

    public void setMedalRankNum(int medalRankNum) {
        this.medalRankNum = medalRankNum;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getUserLevelRankNum() {
        return userLevelRankNum;
    }

    public void setUserLevelRankNum(int userLevelRankNum) {
        this.userLevelRankNum = userLevelRankNum;
    }

    public int getLevelNum() {
        return levelNum;
    }

    public void setLevelNum(int levelNum) {
        this.levelNum = levelNum;
    }

    public int getStartExp() {
        return startExp;
    }

    public void setStartExp(int startExp) {
        this.startExp = startExp;
    }

    public int getEndExp() {
        return endExp;
    }

    public void setEndExp(int endExp) {
        this.endExp = endExp;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public int getMedal() {
        return medal;
    }

    public void setMedal(int medal) {
        this.medal = medal;
    }

    public int getExpRange() {
        return expRange;
    }

    public void setExpRange(int expRange) {
        this.expRange = expRange;
    }

    public int getUserCurrentLevelExp() {
        return userCurrentLevelExp;
    }

    public void setUserCurrentLevelExp(int userCurrentLevelExp) {
        this.userCurrentLevelExp = userCurrentLevelExp;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
