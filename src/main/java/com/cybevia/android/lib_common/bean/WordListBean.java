package com.cybevia.android.lib_common.bean;

/**
 * 单词列表项 (only carried in the response; no screen reads its fields).
 */
public class WordListBean {
}
