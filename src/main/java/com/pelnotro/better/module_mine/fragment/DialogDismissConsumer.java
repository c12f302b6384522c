/*
 * Runs on a cancel click in the math version dialog built by MathVersionPopupConsumer: it closes
 * the dialog, hides the title view and shows the selector view again, reversing the swap made when
 * the dialog opened.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.view.View;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class DialogDismissConsumer implements Consumer<Unit> {
    final MathVersionPopupConsumer consumer;
    final Dialog selectDialog;

    DialogDismissConsumer(final MathVersionPopupConsumer consumer, final Dialog selectDialog) {
        this.consumer = consumer;
        this.selectDialog = selectDialog;
    }

    @Override
    public void accept(Unit o) throws Exception {
        this.selectDialog.dismiss();
        this.consumer.titleView.setVisibility(View.GONE);
        this.consumer.selectorView.setVisibility(View.VISIBLE);
    }
}
