package com.cybevia.android.lib_common.bean;

/**
 * 解析列表项 (only carried in the response; no screen reads its fields).
 */
public class AnalysisListBean {
}
