/*
 * Reads and writes user data as key-value pairs through SharedPrefs, building a new SharedPrefs on
 * the application instance for each call instead of holding one. Most values live in the
 * "userInfo" store; the base URL is in "url" and the socket type in "webSocket". Each getter
 * passes its own default, which it returns when nothing is stored.
 */
package com.cybevia.android.lib_common.app;

import com.cybevia.android.lib_common.base.BaseApplication;
import com.cybevia.android.lib_common.utils.SharedPrefs;

/**
 * Description:用户偏好信息
 */
public class UserPreferences {

    private static volatile UserPreferences instance;

    private UserPreferences() {
    }

    /**
     * Double-checked locking: the volatile field plus the second null check inside the lock make
     * concurrent first calls create only one instance.
     */
    public static UserPreferences getInstance() {
        if (instance == null) {
            synchronized (UserPreferences.class) {
                if (instance == null) {
                    instance = new UserPreferences();
                }
            }
        }
        return instance;
    }

    //    是否勾选用户协议
    public void setCheckProtocol(boolean isCheck) {
        new SharedPrefs(BaseApplication.getInstance(), "userInfo").put("isCheckProtocol", isCheck);
    }

    public boolean isCheckProtocol() {
        // Defaults to true, so the protocol counts as checked until false is written.
        return new SharedPrefs(BaseApplication.getInstance(), "userInfo").get("isCheckProtocol", true);
    }

    //      头像
    public void setHeadImg(String headImg) {
        new SharedPrefs(BaseApplication.getInstance(), "userInfo").put("headImg", headImg);
    }

    public String getHeadImg() {
        return new SharedPrefs(BaseApplication.getInstance(), "userInfo").get("headImg", "");
    }

    public void setLastStudyChapterId(String lastStudyChapterId) {
        new SharedPrefs(BaseApplication.getInstance(), "userInfo").put("lastStudyChapterId", lastStudyChapterId);
    }

    public String getLastStudyChapterId() {
        return new SharedPrefs(BaseApplication.getInstance(), "userInfo").get("lastStudyChapterId", "");
    }

    public void setNickName(String nickName) {
        new SharedPrefs(BaseApplication.getInstance(), "userInfo").put("nickName", nickName);
    }

    public String getNickName() {
        return new SharedPrefs(BaseApplication.getInstance(), "userInfo").get("nickName", "");
    }

    //      手机号
    public void setUserPhone(String userPhone) {
        new SharedPrefs(BaseApplication.getInstance(), "userInfo").put("userPhone", userPhone);
    }

    public String getUserPhone() {
        return new SharedPrefs(BaseApplication.getInstance(), "userInfo").get("userPhone", "");
    }

    //      token
    public void setToken(String token) {
        new SharedPrefs(BaseApplication.getInstance(), "userInfo").put("token", token);
    }

    public String getToken() {
        return new SharedPrefs(BaseApplication.getInstance(), "userInfo").get("token", "");
    }

    //      年级
    public void setGradeId(String gradeId) {
        new SharedPrefs(BaseApplication.getInstance(), "userInfo").put("gradeId", gradeId);
    }

    public String getGradeId() {
        return new SharedPrefs(BaseApplication.getInstance(), "userInfo").get("gradeId", "");
    }

    /**
     * The grade chosen at registration is stored under "gradeId" (as a String), the key getGradeId
     * reads.
     */
    public void setGradleId(int gradleId) {
        new SharedPrefs(BaseApplication.getInstance(), "userInfo").put("gradeId", String.valueOf(gradleId));
    }

    /**
     * Parses the String stored under "gradeId" and returns -1 when it is empty or not a number;
     * for example "3" gives 3, while "" (the default) gives -1.
     */
    public int getGradleId() {
        String gradeId = new SharedPrefs(BaseApplication.getInstance(), "userInfo").get("gradeId", "");
        try {
            return Integer.parseInt(gradeId);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    //      VIP状态
    public void setVipStatus(int vipStatus) {
        new SharedPrefs(BaseApplication.getInstance(), "userInfo").put("vipStatus", vipStatus);
    }

    public int getVipStatus() {
        // -1 is returned while no VIP status has been stored, for example after
        // AppInitializer.initPreferences clears "userInfo".
        return new SharedPrefs(BaseApplication.getInstance(), "userInfo").get("vipStatus", -1);
    }

    //      性别
    public void setGender(int gender) {
        new SharedPrefs(BaseApplication.getInstance(), "userInfo").put("gender", gender);
    }

    public int getGender() {
        return new SharedPrefs(BaseApplication.getInstance(), "userInfo").get("gender", -1);
    }

    //      当前口算练习页面进度
    public void setOralCurrentPosition(int oralCurrentPosition) {
        new SharedPrefs(BaseApplication.getInstance(), "userInfo").put("oralCurrentPosition", oralCurrentPosition);
    }

    public int getOralCurrentPosition() {
        // Defaults to 0, the first position, when no progress has been saved.
        return new SharedPrefs(BaseApplication.getInstance(), "userInfo").get("oralCurrentPosition", 0);
    }

    //      接口地址
    public void setBaseUrl(String baseUrl) {
        new SharedPrefs(BaseApplication.getInstance(), "url").put("BaseUrl", baseUrl);
    }

    public String getBaseUrl() {
        // After the "url" store is cleared at startup, this falls back to the built-in address
        // until setBaseUrl writes a new one.
        return new SharedPrefs(BaseApplication.getInstance(), "url").get("BaseUrl", "https://pad.api.edu-app.example/app/api/");
    }

    public int getWebSocketType() {
        // The "webSocket" store is not among those cleared by AppInitializer.initPreferences, so
        // this value survives startup.
        return new SharedPrefs(BaseApplication.getInstance(), "webSocket").get("webSocketType", -1);
    }

    public void setWebSocketType(int webSocketType) {
        new SharedPrefs(BaseApplication.getInstance(), "webSocket").put("webSocketType", webSocketType);
    }

}
