/*
 * Consumes the Back key while the picture dialog is open, so Back cannot close it; every other key
 * returns false and keeps its normal handling.
 */
package com.pelnotro.better.module_home.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final UnderstandBeautyShowPicDialog dialog;

    BackKeyListener(UnderstandBeautyShowPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
