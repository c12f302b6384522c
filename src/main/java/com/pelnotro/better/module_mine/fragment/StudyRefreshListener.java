/*
 * On a pull-down, resets StudyFragment to page 1, reloads it with page size 50 and ends the
 * refresh animation at once, without waiting for the data.
 */
package com.pelnotro.better.module_mine.fragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class StudyRefreshListener implements OnRefreshListener {
    final StudyFragment fragment;

    StudyRefreshListener(final StudyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
        // Reset before loading so a later load-more continues from page 2.
        this.fragment.pageNum = 1;
        this.fragment.loadPageData(this.fragment.pageNum, 50, false);
        this.fragment.refreshLayout.finishRefresh();
    }
}
