/*
 * Keeps a staggered grid's column layout current during scrolling by asking its layout manager to
 * reassign spans on each scroll callback.
 */
package com.pelnotro.better.module_home.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * RecyclerView 滑动监听类
 * 滑动时让瀑布流重新分配 span
 */

class StaggeredScrollListener extends RecyclerView.OnScrollListener {

    final MasterClassDetailsRightAdapter adapter;
    final StaggeredGridLayoutManager layoutManager;
    StaggeredScrollListener(MasterClassDetailsRightAdapter adapter, StaggeredGridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }


    //dx：水平滑动距离
    //dy：竖直滑动距离
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // This runs on every onScrolled call, so spans are reassigned at each scroll step, and
        // items can move between columns mid-scroll.
        super.onScrolled(recyclerView, dx, dy);
        //重新分配 span
        layoutManager.invalidateSpanAssignments();
    }
}
