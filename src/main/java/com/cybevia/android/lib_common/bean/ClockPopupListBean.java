package com.cybevia.android.lib_common.bean;

/**
 * 打卡弹窗 (only carried in the response; no screen reads its fields).
 */
public class ClockPopupListBean {
}
