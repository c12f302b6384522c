/*
 * Dismiss listener set on PayModeChangeDialog's success dialog; on dismissal it calls dismiss
 * again on the dialog that reported it.
 */
package com.pelnotro.better.module_mine.dialog;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnDismissListener {
    final PayModeChangeDialog dialog;

    DismissDialogListener(PayModeChangeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
