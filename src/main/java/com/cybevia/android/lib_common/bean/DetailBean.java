package com.cybevia.android.lib_common.bean;

/**
 * 详情 (only carried in the response; no screen reads its fields).
 */
public class DetailBean {
}
