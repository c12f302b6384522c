/*
 * On window detach, clears the Builder's contentView and buttonView so it stops holding those
 * views. Attach is ignored.
 */
package com.cybevia.android.lib_common.dialog;

import android.view.ViewTreeObserver;

class NormalNoBtnWindowAttachListener implements ViewTreeObserver.OnWindowAttachListener {
    final NormalNoBtnAlertDialog.Builder builder;

    NormalNoBtnWindowAttachListener(NormalNoBtnAlertDialog.Builder builder) {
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
