/*
 * Reloads the first message page on pull-to-refresh. pageNum is reset to 1 so later load-more
 * calls continue from page 2, then a 10-item page is requested and the refresh indicator is
 * finished.
 */
package com.pelnotro.better.module_mine.fragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class MessageRefreshListener implements OnRefreshListener {
    final MessageFragment fragment;

    MessageRefreshListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.pageNum = 1;
        fragment.requestPage(fragment.pageNum, 10, false);
        fragment.refreshLayout.finishRefresh();
    }
}
