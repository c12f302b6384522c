package com.pelnotro.better.module_mine.fragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b_2;

class SubjectLoadMoreListener implements b_2 {
    @Override
    public void a(@NonNull j refreshLayout) {
        // The page is advanced before loading, so pageNum already points to the next page even if
        // that request fails.
        SubjectReportFragment target = fragment;
        int currentPage = fragment.pageNum;
        target.pageNum = currentPage + 1;


        // The page size of 10 matches the one used for refresh.
        fragment.loadPageData(fragment.pageNum, 10, false);

        fragment.refreshLayout.f();
    }


    final SubjectReportFragment fragment;

    SubjectLoadMoreListener(SubjectReportFragment frag) {
        super();
        fragment = frag;
    }
}
