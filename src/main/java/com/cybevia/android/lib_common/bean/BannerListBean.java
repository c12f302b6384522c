package com.cybevia.android.lib_common.bean;

/**
 * 首页轮播 (only carried in the response; no screen reads its fields).
 */
public class BannerListBean {
}
