package com.cybevia.android.lib_common.bean;

/**
 * 手机号 (shared between the login pages).
 */
public class PhoneNumBean {
    private String phoneNum;

    public PhoneNumBean(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
