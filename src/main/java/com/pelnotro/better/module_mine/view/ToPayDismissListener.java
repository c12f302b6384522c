/*
 * Finishes the payment activity whenever the success dialog it is attached to is dismissed,
 * however the dismissal happens.
 */
package com.pelnotro.better.module_mine.view;

import android.content.DialogInterface;

class ToPayDismissListener implements DialogInterface.OnDismissListener {
    final ToPayClassActivity activity;

    ToPayDismissListener(ToPayClassActivity toPayClassActivity) {
        this.activity = toPayClassActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.activity.finish();
    }
}
