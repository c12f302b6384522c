/*
 * Forwards a click to method b of the fragment's options picker, which it reaches through the
 * owning PickerLayoutListener.
 */
package com.pelnotro.better.module_mine.fragment;

import android.view.View;

class PickerButtonClickListener implements View.OnClickListener {
    final PickerLayoutListener listener;

    PickerButtonClickListener(PickerLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.fragment.optionsPicker.b();
    }
}
