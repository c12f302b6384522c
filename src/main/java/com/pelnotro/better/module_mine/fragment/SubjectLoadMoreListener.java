/*
 * Handles the refresh layout's load-more gesture for SubjectReportFragment by advancing the
 * fragment's pageNum by one and requesting that page with a page size of 10; after a refresh to
 * page 1, the first load-more asks for page 2.
 */
package com.pelnotro.better.module_mine.fragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class SubjectLoadMoreListener implements OnLoadMoreListener {
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        SubjectReportFragment target = fragment;
        int currentPage = fragment.pageNum;
        target.pageNum = currentPage + 1;


        fragment.loadPageData(fragment.pageNum, 10, false);

        // finishLoadMore runs as soon as loadPageData returns, without waiting for any later
        // result.
        fragment.refreshLayout.finishLoadMore();
    }


    final SubjectReportFragment fragment;

    SubjectLoadMoreListener(SubjectReportFragment frag) {
        super();
        fragment = frag;
    }
}
