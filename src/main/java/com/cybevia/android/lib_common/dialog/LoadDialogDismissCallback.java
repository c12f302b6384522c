/*
 * Turns message 0, sent with a delay by LoadDialog.dismissAfterMinTime, into dismiss. Returning
 * false lets the Handler's own handleMessage run as well.
 */
package com.cybevia.android.lib_common.dialog;

import android.os.Handler;
import android.os.Message;

/**
 * LoadingDialog 超过最小显示时间后消失
 */
class LoadDialogDismissCallback implements Handler.Callback {
    final LoadDialog dialog;

    LoadDialogDismissCallback(LoadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            dialog.dismiss();
        }
        return false;
    }
}
