/*
 * Window attach listener that UpdateProgressDialog.Builder.attachWindowListener registers on the
 * dialog's decor view. It keeps that builder, and its attach and detach callbacks take no action.
 */
package com.cybevia.android.lib_common.dialog;

import android.view.ViewTreeObserver;

class ProgressBuilderAttachListener implements ViewTreeObserver.OnWindowAttachListener {

	final UpdateProgressDialog.Builder  builder;

	ProgressBuilderAttachListener(UpdateProgressDialog.Builder builder) {
		this.builder = builder;
	}

	@Override
	public void onWindowAttached() {
	}

	@Override
	public void onWindowDetached() {

	}
}
