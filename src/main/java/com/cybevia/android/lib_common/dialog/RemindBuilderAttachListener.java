/*
 * Window attach listener that holds a CustomRemindDialog.Builder. Its attach and detach callbacks
 * take no action.
 */
package com.cybevia.android.lib_common.dialog;

import android.view.ViewTreeObserver;

class RemindBuilderAttachListener implements ViewTreeObserver.OnWindowAttachListener {

	final CustomRemindDialog.Builder builder;

	RemindBuilderAttachListener(CustomRemindDialog.Builder  builder) {
		this.builder = builder;
	}

	@Override
	public void onWindowAttached() {
	}

	@Override
	public void onWindowDetached() {

	}
}
