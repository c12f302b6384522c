package com.pelnotro.better.module_mine.view.fragment;

import androidx.annotation.NonNull;

/**
 * Unlike the sibling listener, b moves pageNum back before requesting, so the list reloads from
 * page 1.
 */
class ClockListLoadMoreListener implements com.scwang.smartrefresh.layout.b.d_2 {
    final ClockListFragment fragment;

    ClockListLoadMoreListener(ClockListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
        // restart from the first page before reloading
        this.fragment.pageNum = 1;
        this.fragment.requestClockList();
    }
}
