/*
 * Top-level shop category: a name and the list of its child categories, both with getters and
 * setters.
 */
package com.cybevia.android.lib_common.bean;

import java.util.List;

/**
 * 商城一级分类及其子分类
 */
public class CateGoryListBean {
    private String categoryName;
    private List<SonGoodsCategoryListBean> sonGoodsCategoryList;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Returns the stored list itself, which is null until set, so callers check it before
     * iterating.
     */
    public List<SonGoodsCategoryListBean> getSonGoodsCategoryList() {
        return sonGoodsCategoryList;
    }

    public void setSonGoodsCategoryList(List<SonGoodsCategoryListBean> sonGoodsCategoryList) {
        this.sonGoodsCategoryList = sonGoodsCategoryList;
    }
}
