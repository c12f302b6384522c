/*
 * Closes a fixed dialog when the view it is attached to is clicked; RegionClickConsumer puts it on
 * the error image of its history dialog.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final RegionClickConsumer outer;
    final Dialog dialog;
    DialogDismissListener(RegionClickConsumer outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
