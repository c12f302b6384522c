/*
 * Closes the dialog it was built with whenever the subscribed Rx click stream emits;
 * TeachingPopupAction subscribes it to the cancel button of the teaching-version dialog.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class DialogDismissAction implements Consumer<Unit> {
    @Override
     public void accept(Unit obj) throws Exception {
        dialog.dismiss();
    }


    final TeachingPopupAction presenter;
    final Dialog dialog;

    DialogDismissAction(TeachingPopupAction ps, Dialog dialog) {
        super();
        presenter = ps;
        this.dialog = dialog;
    }
}
