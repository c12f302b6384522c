/*
 * Clears the Builder's dialog reference when the window detaches, so the Builder stops holding it.
 * Attach is ignored.
 */
package com.cybevia.android.lib_common.dialog;

import android.view.ViewTreeObserver;

class NormalSelectionWindowAttachListener implements ViewTreeObserver.OnWindowAttachListener {
    final NormalSelectionDialog.Builder builder;

    NormalSelectionWindowAttachListener(NormalSelectionDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onWindowAttached() {

    }

    @Override
    public void onWindowDetached() {
        builder.dialog = null;
    }
}
