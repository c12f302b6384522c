package com.cybevia.android.lib_common.bean;

/**
 * 英语句子 (only carried in the response; no screen reads its fields).
 */
public class EnglishSentenceListBean {
}
