/*
 * Handles the load-more gesture of the SmartRefresh layout by asking ClockListFragment to request
 * the clock list again, leaving its pageNum as it stands.
 */
package com.pelnotro.better.module_mine.view.fragment;

import androidx.annotation.NonNull;

class ClockListRefreshListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    final ClockListFragment fragment;

    ClockListRefreshListener(ClockListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Unlike onRefresh in ClockListLoadMoreListener, pageNum is not reset here.
        this.fragment.requestClockList();
    }
}
