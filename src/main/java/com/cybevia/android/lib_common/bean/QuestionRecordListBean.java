package com.cybevia.android.lib_common.bean;

/**
 * 答题记录 (only carried in the response; no screen reads its fields).
 */
public class QuestionRecordListBean {
}
