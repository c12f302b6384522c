/*
 * On a pull-up in StudyFragment's refresh layout, moves to the next page and loads it with page
 * size 50, then ends the load-more animation.
 */
package com.pelnotro.better.module_mine.fragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class StudyLoadMoreListener implements OnLoadMoreListener {
    final StudyFragment fragment;

    StudyLoadMoreListener(final StudyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
        final StudyFragment fragment = this.fragment;
        // Advanced before loading, for example from page 1 to 2; nothing here rolls it back if the
        // load fails.
        int pageNum = fragment.pageNum + 1;
        fragment.pageNum = pageNum;
        this.fragment.loadPageData(pageNum, 50, false);
        // Called straight after starting the load, not when its data arrives.
        this.fragment.refreshLayout.finishLoadMore();
    }
}
