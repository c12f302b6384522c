/*
 * Opens the address picker each time the observed click stream emits, forwarding the stored views
 * to the fragment's showAddressPicker with the flag set to false.
 */
package com.pelnotro.better.module_mine.fragment;

import android.widget.Button;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

class PickerOpenConsumer implements Consumer<kotlin.Unit> {
    final SiteRegionClick presenter;

    final TextView titleView;
    final TextView hintView;
    final Button confirmButton;
    final TextView valueView;
    final TextView pickerView;

    PickerOpenConsumer(SiteRegionClick presenter, TextView titleView, TextView hintView, Button confirmButton, TextView valueView, TextView pickerView) {
        this.presenter = presenter;
        this.titleView = titleView;
        this.hintView = hintView;
        this.confirmButton = confirmButton;
        this.valueView = valueView;
        this.pickerView = pickerView;
    }

    @Override
    public void accept(kotlin.Unit event) throws Exception {
        // The argument order differs from the constructor: titleView, false, hintView,
        // confirmButton, valueView, pickerView.
        presenter.fragment.showAddressPicker(titleView, false, hintView, confirmButton, valueView, pickerView);
    }
}
