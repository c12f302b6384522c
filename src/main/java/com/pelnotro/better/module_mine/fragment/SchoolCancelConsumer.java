/*
 * Undoes unconfirmed picker edits: addressText and schoolAddressText are reset from the saved
 * copies that SchoolConfirmConsumer keeps, then the dialog closes.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class SchoolCancelConsumer implements Consumer<Unit> {
    final SchoolPickerConsumer outer;
    final Dialog dialog;
    SchoolCancelConsumer(SchoolPickerConsumer outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void accept(Unit obj) throws Exception {
        // Restoring before dismissing leaves the fragment as it was at the last confirm.
        outer.fragment.addressText = outer.fragment.savedAddress;
        outer.fragment.schoolAddressText = outer.fragment.savedSchoolAddress;
        dialog.dismiss();
    }
}
