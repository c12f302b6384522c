/*
 * On a load-more gesture, advances the fragment's shared pageNum and requests that page without a
 * loading indicator; if the request fails, the fragment's showError steps pageNum back.
 */
package com.pelnotro.better.module_mine.fragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class MathRefreshListener implements OnLoadMoreListener {
	final MathematicsOralFragment fragment;

	MathRefreshListener(MathematicsOralFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		MathematicsOralFragment.callRequestPage(fragment, ++fragment.pageNum, 10, false);
		// The footer is finished right after the request is issued, not when the response arrives.
		fragment.refreshLayout.finishLoadMore();
	}
}
