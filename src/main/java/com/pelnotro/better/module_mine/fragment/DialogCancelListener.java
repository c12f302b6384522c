/*
 * Cancels the dialog whose button was clicked; cancel, unlike dismiss, also runs any cancel
 * listener set on that dialog.
 */
package com.pelnotro.better.module_mine.fragment;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final BirthdayClickConsumer outer;
    DialogCancelListener(BirthdayClickConsumer outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

    }
}
