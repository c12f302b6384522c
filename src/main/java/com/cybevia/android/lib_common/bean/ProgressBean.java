package com.cybevia.android.lib_common.bean;

/**
 * 进度 (only carried in the response; no screen reads its fields).
 */
public class ProgressBean {
}
