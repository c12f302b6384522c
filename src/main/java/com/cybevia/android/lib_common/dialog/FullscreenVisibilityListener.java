/*
 * Writes a fixed system UI visibility value to a LoadDialog's decor view whenever the system
 * reports a visibility change, whatever value was reported.
 */
package com.cybevia.android.lib_common.dialog;

import android.os.Build;
import android.view.View;

class FullscreenVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

	// 隐藏导航栏并全屏的系统UI标志
	private static final int NAV_HIDE_NAVIGATION_FLAGS = 5894;
	private static final int NAV_HIDE_NAVIGATION_FLAGS_BELOW_KITKAT = 1799;

	final LoadDialog loadDialog;

	FullscreenVisibilityListener(LoadDialog loadDialog) {
		this.loadDialog = loadDialog;
	}

	@Override
	public void onSystemUiVisibilityChange(int visibility) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// The incoming visibility is discarded. API 19 (KITKAT) and up get one constant and
			// older versions get the other.
			visibility = NAV_HIDE_NAVIGATION_FLAGS;
		} else {
			visibility = NAV_HIDE_NAVIGATION_FLAGS_BELOW_KITKAT;
		}
		loadDialog.getWindow().getDecorView().setSystemUiVisibility(visibility);
	}
}
