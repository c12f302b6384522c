/*
 * Registers the account handlers on the Router: each handler takes a Call, checks its parameters,
 * changes the shared State or the calling User, and returns a value or throws an ApiError whose
 * code (2000 to 2005) names the failure. Password login and SMS login both end in State.login
 * followed by issueToken, and return User.status() to pick the next screen. SMS codes are
 * single-use through checkCode, and checkSmsCodeBefore opens a ten-minute window that a code-less
 * resetPwd consumes by setting it back to zero. Profile changes go through setProfile, which
 * checks nickname (1 to 20 characters), gender ("0" or "1"), grade (1 to 12) and version ids
 * against the seed's "courses" before storing them; the fields in PROFILE_FIELDS go into
 * User.extra. userInfo pairs the user's three chosen version ids with the seed courses by their
 * position in the array.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Account endpoints (user/*): registration, login, SMS codes, passwords, profile, textbook versions. */
public final class UserEndpoints implements Endpoints {
    static final String[] PROFILE_FIELDS = {"provinces", "city", "county", "address", "schoolProvices", "schoolCity",
            "schoolCounty", "schoolId", "schoolName"};

    @Override
    public void register(Router r) {
        r.on("user/checkRegister", c -> c.state().user(mobile(c)) != null);
        r.on("user/getSmsCode", c -> {
            String phone = mobile(c);
            if ("0".equals(c.param("smscodeType")) && c.state().user(phone) == null) throw notRegistered();
            c.state().newSmsCode(phone);
            JsonObject o = new JsonObject();
            o.addProperty("mobile", phone);
            return o;
        });
        r.on("user/login", c -> {
            User u = c.state().user(mobile(c));
            if (u == null) throw notRegistered();
            if (u.password == null || !u.password.equals(c.param("password"))) throw new ApiError(2003, "账号或密码错误");
            c.issueToken(c.state().login(u));
            return u.status();
        });
        r.on("user/smsCodeLogin", c -> {
            User u = c.state().user(mobile(c));
            if (u == null) throw notRegistered();
            checkCode(c, u.phone);
            c.issueToken(c.state().login(u));
            return u.status();
        });
        r.on("user/smsCodeRegister", c -> {
            String phone = mobile(c);
            if (c.state().user(phone) != null) throw new ApiError(2005, "该手机号已注册");
            checkCode(c, phone);
            User u = c.state().register(phone);
            String token = c.state().login(u);
            c.issueToken(token);
            JsonObject o = new JsonObject();
            o.addProperty("token", token);
            o.addProperty("status", u.status());
            return o;
        });
        r.on("user/checkSmsCodeBefore", c -> {
            User u = c.user();
            String phone = c.param("mobile", u.phone);
            if (!phone.equals(u.phone)) throw new ApiError(2004, "手机号与当前账号不符");
            checkCode(c, phone);
            u.smsVerifiedUntil = System.currentTimeMillis() + 10 * 60_000;
            return true;
        });
        r.on("user/setUsersPwd", c -> {
            User u = c.user();
            u.password = password(c);
            return true;
        });
        r.on("user/resetPwd", c -> {
            String pwd = password(c);
            User u;
            if (c.param("smscode") != null) {
                u = c.state().user(mobile(c));
                if (u == null) throw notRegistered();
                checkCode(c, u.phone);
            } else {
                u = c.user();
                if (!u.phone.equals(c.param("mobile", u.phone)) || u.smsVerifiedUntil < System.currentTimeMillis()) {
                    throw new ApiError(2004, "请先验证手机号");
                }
                u.smsVerifiedUntil = 0;
            }
            u.password = pwd;
            return true;
        });
        // A licence check: every learning card is refused, and no card is ever made.
        r.on("user/activateUsersAuth", c -> {
            c.user();
            throw new ApiError(2001, "学习码无效，请核对后重新输入");
        });
        r.on("user/modifyUserInfo", c -> {
            User u = c.user();
            setProfile(c, u);
            return true;
        });
        r.on("user/updateUserInfo", c -> {
            User u = c.user();
            String newPhone = c.param("updateMobile");
            if (newPhone != null && !newPhone.equals(u.phone)) {
                if (c.state().user(newPhone) != null) throw new ApiError(2005, "该手机号已注册");
                checkCode(c, newPhone);
                if (!c.state().changePhone(u, newPhone)) throw new ApiError(2005, "该手机号已注册");
            }
            setProfile(c, u);
            return userInfo(u);
        });
        r.on("user/getUserInfo", c -> userInfo(c.user()));
        r.on("user/modifyHeadImg", c -> {
            User u = c.user();
            byte[] f = c.file("file");
            if (f == null || f.length == 0) throw new ApiError(2000, "请选择头像图片");
            u.headImg = c.origin() + "/files/" + c.state().putFile(f, c.fileName("file"));
            return userInfo(u);
        });
        r.on("user/getCourseANdVersion", c -> {
            c.user();
            return Seed.load("user").getAsJsonObject().get("courses");
        });
        r.on("user/initTextbook", c -> {
            User u = c.user();
            int grade = c.intParam("gradeId", 0);
            if (grade < 1 || grade > 12) throw new ApiError(2000, "年级不正确");
            int zh = version(c, 1, "chineseCourseVersionId");
            int math = version(c, 2, "mathCourseVersionId");
            int en = version(c, 3, "englishCourseVersionId");
            u.gradeId = grade;
            u.chineseCourseVersionId = zh;
            u.mathCourseVersionId = math;
            u.englishCourseVersionId = en;
            return true;
        });
        r.on("user/getTicket", c -> {
            User u = c.user();
            JsonObject o = new JsonObject();
            o.addProperty("ticket", "lb" + u.id + "_" + c.state().newId(24));
            o.addProperty("expireSeconds", 15);
            return o;
        });
        r.on("user/v2/versionInfo", c -> Seed.load("user").getAsJsonObject().get("versionInfo"));
        r.on("user/getPersionAuth", c -> {
            User u = c.user();
            JsonObject o = new JsonObject();
            o.addProperty("url", Seed.load("user").getAsJsonObject().get("rightsPage").getAsString() + "?userId=" + u.id);
            return o;
        });
    }

    static ApiError notRegistered() {
        return new ApiError(2002, "该手机号未注册");
    }

    static String mobile(Call c) throws ApiError {
        String m = c.need("mobile");
        if (!m.matches("1\\d{10}")) throw new ApiError(2000, "请输入正确的手机号");
        return m;
    }

    /** The SMS code last sent to phone, used up by this check; 2004 when wrong. */
    static void checkCode(Call c, String phone) throws ApiError {
        if (!c.state().takeSmsCode(phone, c.param("smscode"))) throw new ApiError(2004, "验证码错误");
    }

    static String password(Call c) throws ApiError {
        String p = c.param("pwd", c.param("password"));
        if (p == null || p.length() < 6) throw new ApiError(2000, "密码至少6位");
        return p;
    }

    /** A version id of the course, checked against the seed (0 when not sent). */
    static int version(Call c, int courseId, String field) throws ApiError {
        int id = c.intParam(field, 0);
        if (id == 0) return 0;
        for (JsonElement e : Seed.load("user").getAsJsonObject().getAsJsonArray("courses")) {
            JsonObject course = e.getAsJsonObject();
            if (course.get("courseId").getAsInt() != courseId) continue;
            for (JsonElement v : course.getAsJsonArray("courseVersionSDtoList")) {
                if (v.getAsJsonObject().get("courseVersionId").getAsInt() == id) return id;
            }
        }
        throw new ApiError(2000, "教材版本不存在");
    }

    static void setProfile(Call c, User u) throws ApiError {
        String name = c.param("nickname");
        if (name != null) {
            if (name.trim().isEmpty() || name.length() > 20) throw new ApiError(2000, "昵称须为1到20个字");
            u.nickname = name.trim();
        }
        String g = c.param("gender");
        if (g != null) {
            if (!g.equals("0") && !g.equals("1")) throw new ApiError(2000, "性别不正确");
            u.gender = g;
        }
        if (c.param("birthday") != null) u.birthday = c.param("birthday");
        if (c.param("gradeId") != null) {
            int grade = c.intParam("gradeId", 0);
            if (grade < 1 || grade > 12) throw new ApiError(2000, "年级不正确");
            u.gradeId = grade;
        }
        if (c.param("chineseCourseVersionId") != null) u.chineseCourseVersionId = version(c, 1, "chineseCourseVersionId");
        if (c.param("mathCourseVersionId") != null) u.mathCourseVersionId = version(c, 2, "mathCourseVersionId");
        if (c.param("englishCourseVersionId") != null) u.englishCourseVersionId = version(c, 3, "englishCourseVersionId");
        synchronized (u.extra) {
            for (String f : PROFILE_FIELDS) if (c.param(f) != null) u.extra.addProperty(f, c.param(f));
            if (c.param("schoolId") != null && c.param("schoolName") == null) u.extra.addProperty("schoolName", MineEndpoints.schoolName(c.param("schoolId")));
        }
    }

    /** The user's fields plus courseInfo (Chinese, math, English: courseName + chosen courseVersionName). */
    static JsonObject userInfo(User u) {
        JsonObject o = u.toJson();
        int[] chosen = {u.chineseCourseVersionId, u.mathCourseVersionId, u.englishCourseVersionId};
        JsonArray info = new JsonArray();
        JsonArray courses = Seed.load("user").getAsJsonObject().getAsJsonArray("courses");
        for (int i = 0; i < courses.size(); i++) {
            JsonObject course = courses.get(i).getAsJsonObject();
            JsonObject ci = new JsonObject();
            ci.add("courseId", course.get("courseId"));
            ci.add("courseName", course.get("courseName"));
            ci.addProperty("courseVersionId", chosen[i]);
            ci.addProperty("courseVersionName", "");
            for (JsonElement v : course.getAsJsonArray("courseVersionSDtoList")) {
                if (v.getAsJsonObject().get("courseVersionId").getAsInt() == chosen[i]) {
                    ci.add("courseVersionName", v.getAsJsonObject().get("courseVersionName"));
                }
            }
            info.add(ci);
        }
        o.add("courseInfo", info);
        return o;
    }
}
