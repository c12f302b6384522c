package com.pelnotro.better.module_mine.fragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.d_2;

class SubjectRefreshListener implements d_2 {
    @Override
    public void b(@NonNull j refreshLayout) {
        // Pull-to-refresh resets paging to page 1 before reloading with 10 items per page.
        fragment.pageNum = 1;

        fragment.loadPageData(fragment.pageNum, 10, false);

        fragment.refreshLayout.c();
    }


    final SubjectReportFragment fragment;

    SubjectRefreshListener(SubjectReportFragment frag) {
        super();
        fragment = frag;
    }
}
