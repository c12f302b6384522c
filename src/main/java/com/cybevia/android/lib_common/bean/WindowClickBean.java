package com.cybevia.android.lib_common.bean;

/**
 * 弹窗点击 (only carried in the response; no screen reads its fields).
 */
public class WindowClickBean {
}
