/*
 * Wires the buttons of the address picker's custom layout: cancel goes to CancelClickListener and
 * confirm goes to ConfirmClickListener, and both read this object's fields. The views and flag
 * given at construction are where the confirm handler writes the chosen address.
 */
package com.pelnotro.better.module_mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.pelnotro.better.module_mine.R;

class PersonagePickerLayoutListener implements CustomListener {
    final PersonageFragment fragment;

    final TextView titleView;
    /**
     * flag selects the confirm path: true stores the school address and saves it at once, while
     * false stores the editable address.
     */
    final Boolean flag;
    final TextView hintView;
    final TextView valueView;
    final Button confirmButton;
    final TextView pickerView;

    PersonagePickerLayoutListener(PersonageFragment fragment, TextView titleView, Boolean flag, TextView hintView, TextView valueView, Button confirmButton, TextView pickerView) {
        this.fragment = fragment;
        this.titleView = titleView;
        this.flag = flag;
        this.hintView = hintView;
        this.valueView = valueView;
        this.confirmButton = confirmButton;
        this.pickerView = pickerView;
    }

    @Override
    public void customLayout(View v) {
        // The custom layout must contain btn_cancel and btn_confirm; findViewById returns null for
        // a missing id, and setting a listener on null would throw.
        Button cancelBtn = (Button) v.findViewById(R.id.btn_cancel);
        Button confirmBtn = (Button) v.findViewById(R.id.btn_confirm);

        cancelBtn.setOnClickListener(new CancelClickListener(this));

        confirmBtn.setOnClickListener(new ConfirmClickListener(this));
    }
}
