/*
 * When the wrapped dialog is cancelled, dismisses it and then calls its own no-argument cancel
 * callback, if one is set.
 */
package com.cybevia.android.lib_common.dialog;

import android.content.DialogInterface;

class NormalChangeBtnCancelListener implements DialogInterface.OnCancelListener {
    final NormalChangeBtnAlertDialog dialog;

    NormalChangeBtnCancelListener(NormalChangeBtnAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog1) {
        dialog.dismiss();
        if (dialog.getOnCancelListener() != null) {
            dialog.getOnCancelListener().onCancel();
        }
    }
}
