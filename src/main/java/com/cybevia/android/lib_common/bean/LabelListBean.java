/*
 * Holds the display name of one label.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 标签
 */
public class LabelListBean {
    private String labelName;

    public String getLabelName() {
        return labelName;
    }
}
