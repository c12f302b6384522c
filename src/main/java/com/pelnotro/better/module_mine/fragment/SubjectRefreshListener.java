/*
 * Handles pull-to-refresh for SubjectReportFragment: it resets pageNum to 1 and requests that
 * first page with a page size of 10, so the next load-more continues from page 2.
 */
package com.pelnotro.better.module_mine.fragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class SubjectRefreshListener implements OnRefreshListener {
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.pageNum = 1;

        fragment.loadPageData(fragment.pageNum, 10, false);

        // finishRefresh runs as soon as loadPageData returns, without waiting for any later
        // result.
        fragment.refreshLayout.finishRefresh();
    }


    final SubjectReportFragment fragment;

    SubjectRefreshListener(SubjectReportFragment frag) {
        super();
        fragment = frag;
    }
}
