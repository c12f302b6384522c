package com.pelnotro.better.module_mine.fragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b_2;

class MathRefreshListener implements b_2 {
	final MathematicsOralFragment fragment;

	MathRefreshListener(MathematicsOralFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(@NonNull j refreshLayout) {
		// Pre-increments pageNum so it names the page being requested. showError steps it back if
		// the request fails.
		MathematicsOralFragment.callRequestPage(fragment, ++fragment.pageNum, 10, false);
		fragment.refreshLayout.f();
	}
}
