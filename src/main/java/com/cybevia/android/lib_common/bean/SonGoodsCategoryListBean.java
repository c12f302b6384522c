/*
 * Holds a sub-category name and an integer id, each read and written through a plain getter and
 * setter with no checks.
 */
package com.cybevia.android.lib_common.bean;

public class SonGoodsCategoryListBean {

    private String sonCategoryName;
    private int sonId;

    public String getSonCategoryName() {
        return sonCategoryName;
    }

    public int getSonId() {
        return sonId;
    }

    public void setSonCategoryName(String sonCategoryName) {
        this.sonCategoryName = sonCategoryName;
    }

    public void setSonId(int sonId) {
        this.sonId = sonId;
    }
}
