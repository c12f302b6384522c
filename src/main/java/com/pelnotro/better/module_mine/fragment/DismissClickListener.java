/*
 * Closes the given message-detail dialog on click. MessageDetailClickListener attaches it to the
 * dialog's error image view.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final MessageDetailClickListener owner;
    final Dialog dialog;

    DismissClickListener(MessageDetailClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
