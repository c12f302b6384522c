/*
 * Holds a user's summary state: clocking status and streak, grade and per-subject course version
 * ids, level and experience values, medal, gender, nickname, head image string, VIP status, and
 * the id and type of the last studied module. Every method reads or writes one field with no
 * checks and no derived values.
 */
package com.cybevia.android.lib_common.bean;

public class UserMapBean {

    /**
     * clockConfirmStatus is a String here, while UserClockListBean keeps its confirmStatus as an
     * int. The two values cannot be compared without a conversion.
     */
    private String clockConfirmStatus;
    private int consecutiveClockingDays;
    /**
     * englishCourseVersionId, chineseCourseVersionId and mathCourseVersionId are independent
     * per-subject ids. They start at 0, unlike the -1 defaults in UserRightsAuthListBean.
     */
    private int englishCourseVersionId;
    private int gradeId;
    private int chineseCourseVersionId;
    /**
     * experience, endExp, startExp, expRange and userCurrentLevelExp mirror fields of
     * UserInfoBean, but nothing links the two classes. Each copy holds whatever was set on it.
     */
    private int experience;
    private int endExp;
    private int startExp;
    private int expRange;
    private String gender;
    private String headImg;
    /**
     * The accessors keep the snake_case form, as getLast_study_module_id and
     * getLast_study_module_type, instead of camelCase.
     */
    private int last_study_module_id;
    private int last_study_module_type;
    private int levelNum;
    private int medal;
    private int mathCourseVersionId;
    private String nickname;
    private int userCurrentLevelExp;
    /**
     * vipStatus is an int code. The class places no limit on its values, and it reads 0 until set.
     */
    private int vipStatus;

    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }



    public int getEndExp() {
        return endExp;
    }

    public void setEndExp(int endExp) {
        this.endExp = endExp;
    }

    public int getStartExp() {
        return startExp;
    }

    public void setStartExp(int startExp) {
        this.startExp = startExp;
    }

    public int getLevelNum() {
        return levelNum;
    }

    public void setLevelNum(int levelNum) {
        this.levelNum = levelNum;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getClockConfirmStatus() {
        return clockConfirmStatus;
    }

    public void setClockConfirmStatus(String clockConfirmStatus) {
        this.clockConfirmStatus = clockConfirmStatus;
    }

    public int getConsecutiveClockingDays() {
        return consecutiveClockingDays;
    }

    public void setConsecutiveClockingDays(int consecutiveClockingDays) {
        this.consecutiveClockingDays = consecutiveClockingDays;
    }

    public int getEnglishCourseVersionId() {
        return englishCourseVersionId;
    }

    public void setEnglishCourseVersionId(int englishCourseVersionId) {
        this.englishCourseVersionId = englishCourseVersionId;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getChineseCourseVersionId() {
        return chineseCourseVersionId;
    }

    public void setChineseCourseVersionId(int chineseCourseVersionId) {
        this.chineseCourseVersionId = chineseCourseVersionId;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public int getExpRange() {
        return expRange;
    }

    public void setExpRange(int expRange) {
        this.expRange = expRange;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getMedal() {
        return medal;
    }

    public void setMedal(int medal) {
        this.medal = medal;
    }

    public int getMathCourseVersionId() {
        return mathCourseVersionId;
    }

    public void setMathCourseVersionId(int mathCourseVersionId) {
        this.mathCourseVersionId = mathCourseVersionId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getUserCurrentLevelExp() {
        return userCurrentLevelExp;
    }

    public int getLast_study_module_id() {
        return last_study_module_id;
    }

    public void setLast_study_module_id(int last_study_module_id) {
        this.last_study_module_id = last_study_module_id;
    }

    public int getLast_study_module_type() {
        return last_study_module_type;
    }

    public void setLast_study_module_type(int last_study_module_type) {
        this.last_study_module_type = last_study_module_type;
    }

    /**
     * The setter for userCurrentLevelExp sits apart from its getter but writes the same field.
     */
    public void setUserCurrentLevelExp(int userCurrentLevelExp) {
        this.userCurrentLevelExp = userCurrentLevelExp;
    }
}
