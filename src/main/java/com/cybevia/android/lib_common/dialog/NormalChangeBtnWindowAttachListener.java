/*
 * When the dialog's window detaches, clears the Builder's contentView and buttonView, so the
 * Builder no longer holds those views. Attaching does nothing.
 */
package com.cybevia.android.lib_common.dialog;

import android.view.ViewTreeObserver;

class NormalChangeBtnWindowAttachListener implements ViewTreeObserver.OnWindowAttachListener {
    final NormalChangeBtnAlertDialog.Builder builder;

    NormalChangeBtnWindowAttachListener(NormalChangeBtnAlertDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onWindowAttached() {

    }

    @Override
    public void onWindowDetached() {
        builder.contentView = null;
        builder.buttonView = null;
    }
}
