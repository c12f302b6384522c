/*
 * Holds one block of the second screen: a layout type for a multi-type adapter and the list of
 * modules in that block.
 */
package com.cybevia.android.lib_common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 第二屏的一个板块，itemType 1~7 决定板块布局
 */
public class SecondScreenBean implements MultiItemEntity {

    private int itemType;
    private List<SpecialLayoutListBean> specialLayoutList;

    /**
     * Read by the adapter through MultiItemEntity to choose the block layout; it has no setter, so
     * it comes only with the data.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Returns the list itself; null if the data had no modules.
     */
    public List<SpecialLayoutListBean> getSpecialLayoutList() {
        return specialLayoutList;
    }
}
