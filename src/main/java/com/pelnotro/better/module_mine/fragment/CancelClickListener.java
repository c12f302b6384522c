/*
 * Handles the picker's cancel button by calling b() on the fragment's address picker, and leaves
 * the selected province, city and county fields as they are.
 */
package com.pelnotro.better.module_mine.fragment;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final PersonagePickerLayoutListener holder;

    CancelClickListener(PersonagePickerLayoutListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.addressPicker.b();
    }
}
