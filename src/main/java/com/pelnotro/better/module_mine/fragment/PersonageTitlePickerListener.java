/*
 * Wires the two buttons of a picker's custom layout. It passes this object, carrying its fragment,
 * title view, value view and confirm button, to CloseDialogListener for cancel and to
 * CancelEditListener for confirm.
 */
package com.pelnotro.better.module_mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.pelnotro.better.module_mine.R;

class PersonageTitlePickerListener implements CustomListener {
    final PersonageFragment fragment;

    final TextView titleView;
    final TextView valueView;
    final Button confirmButton;

    PersonageTitlePickerListener(PersonageFragment fragment, TextView titleView, TextView valueView, Button confirmButton) {
        this.fragment = fragment;
        this.titleView = titleView;
        this.valueView = valueView;
        this.confirmButton = confirmButton;
    }

    @Override
    public void customLayout(View v) {
        // Both btn_cancel and btn_confirm must exist in the inflated layout, since findViewById
        // returns null for ids it cannot find.
        Button cancelBtn = (Button) v.findViewById(R.id.btn_cancel);
        Button confirmBtn = (Button) v.findViewById(R.id.btn_confirm);

        cancelBtn.setOnClickListener(new CloseDialogListener(this));

        confirmBtn.setOnClickListener(new CancelEditListener(this));
    }
}
