/*
 * Loads the next message page when the list is pulled up. It increments the fragment's page
 * number, requests that page with a size of 10, and ends the load-more state.
 */
package com.pelnotro.better.module_mine.fragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class MessageLoadMoreListener implements OnLoadMoreListener {
    final MessageFragment fragment;

    MessageLoadMoreListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.pageNum++;
        fragment.requestPage(fragment.pageNum, 10, false);
        fragment.refreshLayout.finishLoadMore();
    }
}
