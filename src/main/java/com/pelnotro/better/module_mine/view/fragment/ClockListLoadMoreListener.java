/*
 * Handles the pull-to-refresh gesture of the SmartRefresh layout for ClockListFragment by
 * resetting the fragment's page counter to the first page and asking it to request the clock list
 * again.
 */
package com.pelnotro.better.module_mine.view.fragment;

import androidx.annotation.NonNull;

class ClockListLoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    /**
     * Fragment whose package-visible pageNum field and requestClockList method this listener
     * drives.
     */
    final ClockListFragment fragment;

    ClockListLoadMoreListener(ClockListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // restart from the first page before reloading
        this.fragment.pageNum = 1;
        this.fragment.requestClockList();
    }
}
