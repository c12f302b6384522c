/*
 * Handles taps on the top-level category indicator of the buy-class screen. It marks the tapped
 * row as selected and shows that category's sub-categories.
 */
package com.pelnotro.better.module_mine.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybevia.android.lib_common.bean.CateGoryListBean;
import com.pelnotro.better.module_mine.view.adapetr.BuyClassIndicatorAdapter;

import java.util.List;

class BuyClassCategoryClickListener implements BaseQuickAdapter.OnItemClickListener {
    final BuyClassActivity activity;
    final BuyClassIndicatorAdapter adapter;
    final List categories;

    BuyClassCategoryClickListener(BuyClassActivity buyClassActivity, BuyClassIndicatorAdapter buyClassIndicatorAdapter, List list) {
        this.activity = buyClassActivity;
        this.adapter = buyClassIndicatorAdapter;
        this.categories = list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The selection is stored before notifyDataSetChanged so that the rebind draws the new
        // highlight. Position i is used as an index into categories, so that list must have at
        // least i+1 entries, each a CateGoryListBean.
        this.adapter.setSelectedPosition(i);
        this.activity.showCategories(((CateGoryListBean) this.categories.get(i)).getSonGoodsCategoryList());
        this.adapter.notifyDataSetChanged();
    }
}
