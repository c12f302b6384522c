package backend;

import com.google.gson.JsonObject;

/** One account in the stand-in's memory. Fields are public: endpoint classes read and change them. */
public final class User {
    public final int id;
    /** Changed only through State.changePhone. */
    public volatile String phone;
    public final long registerTime = System.currentTimeMillis();
    public volatile String password;
    public volatile String token;
    public volatile long loginTime;
    public volatile String nickname;
    /** "1" boy, "0" girl, as SettingGenderFragment sends. */
    public volatile String gender = "1";
    public volatile String birthday;
    public volatile String headImg;
    public volatile int gradeId;
    public volatile int chineseCourseVersionId;
    public volatile int mathCourseVersionId;
    public volatile int englishCourseVersionId;
    /** 0 no rights. No endpoint raises it (cards are refused, orders stay unpaid). */
    public volatile int vipStatus;
    public volatile int experience;
    public volatile int medal;
    public volatile int flower;
    public volatile int lastStudyModuleId;
    public volatile int lastStudyModuleType;
    public volatile boolean enteredIndex;
    /** Until when (ms) user/checkSmsCodeBefore's check lets user/resetPwd go without a code. */
    public volatile long smsVerifiedUntil;
    /** Other profile fields as sent (provinces, city, county, address, school*...), echoed in toJson. */
    public final JsonObject extra = new JsonObject();

    User(int id, String phone) {
        this.id = id;
        this.phone = phone;
    }

    /**
     * The step the login screens go to: 1 set password, 2 learning code (no rights and no profile yet),
     * 3 name, 4 grade, 0 main.
     */
    public int status() {
        if (password == null) return 1;
        if (nickname == null || nickname.isEmpty()) return vipStatus == 0 ? 2 : 3;
        if (gradeId == 0) return 4;
        return 0;
    }

    public int levelNum() {
        return experience / 100 + 1;
    }

    /** The fields of UserMapBean / UserInfoBean. */
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("mobile", phone);
        o.addProperty("nickname", nickname);
        o.addProperty("gender", gender);
        o.addProperty("birthday", birthday);
        o.addProperty("headImg", headImg);
        o.addProperty("gradeId", gradeId);
        o.addProperty("grade", Grades.name(gradeId));
        o.addProperty("chineseCourseVersionId", chineseCourseVersionId);
        o.addProperty("mathCourseVersionId", mathCourseVersionId);
        o.addProperty("englishCourseVersionId", englishCourseVersionId);
        o.addProperty("vipStatus", vipStatus);
        o.addProperty("experience", experience);
        o.addProperty("levelNum", levelNum());
        o.addProperty("startExp", (levelNum() - 1) * 100);
        o.addProperty("endExp", levelNum() * 100);
        o.addProperty("expRange", 100);
        o.addProperty("userCurrentLevelExp", experience % 100);
        o.addProperty("medal", medal);
        o.addProperty("last_study_module_id", lastStudyModuleId);
        o.addProperty("last_study_module_type", lastStudyModuleType);
        synchronized (extra) {
            for (String k : extra.keySet()) o.add(k, extra.get(k));
        }
        return o;
    }
}
