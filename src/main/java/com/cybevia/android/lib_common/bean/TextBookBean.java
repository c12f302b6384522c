package com.cybevia.android.lib_common.bean;

/**
 * 课本 (only carried in the response; no screen reads its fields).
 */
public class TextBookBean {
}
