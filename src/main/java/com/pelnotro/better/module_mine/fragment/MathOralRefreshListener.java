/*
 * Restarts paging when the user pulls to refresh: the page counter goes back to 1 and page 1 is
 * requested with a size of 10.
 */
package com.pelnotro.better.module_mine.fragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class MathOralRefreshListener implements OnRefreshListener {
    final MathematicsOralFragment fragment;
    MathOralRefreshListener(MathematicsOralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {  //刷新
        fragment.pageNum = 1;
        fragment.requestPage(fragment.pageNum,10,false);
        // The refresh indicator closes right after the request is issued, without waiting here for
        // its result.
        fragment.refreshLayout.finishRefresh();
    }
}
