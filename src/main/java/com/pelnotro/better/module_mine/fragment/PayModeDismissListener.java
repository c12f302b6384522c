/*
 * When the pay mode dialog closes, asks BuyClassVpFragment's adapter, if it exists, to redraw all
 * rows. Any exception from the refresh is caught and printed, so it never reaches the dialog.
 */
package com.pelnotro.better.module_mine.fragment;

import com.pelnotro.better.module_mine.dialog.PayModeChangeDialog;

class PayModeDismissListener implements PayModeChangeDialog.DismissCallback {
    final BuyClassVpFragment fragment;

    PayModeDismissListener(final BuyClassVpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dismiss() {
        try {
            if (this.fragment.adapter != null) {
                this.fragment.adapter.notifyDataSetChanged();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
