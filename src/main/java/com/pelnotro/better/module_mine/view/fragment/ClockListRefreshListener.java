package com.pelnotro.better.module_mine.view.fragment;

import androidx.annotation.NonNull;

/**
 * Any call to a reloads the clock list through the fragment, leaving pageNum as it is.
 */
class ClockListRefreshListener implements com.scwang.smartrefresh.layout.b.b_2 {
    final ClockListFragment fragment;

    ClockListRefreshListener(ClockListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
        this.fragment.requestClockList();
    }
}
