/*
 * Click handler that only calls b() on the fragment's shared options picker, which it reaches
 * through the PersonageTitlePickerListener holder.
 */
package com.pelnotro.better.module_mine.fragment;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {
    final PersonageTitlePickerListener holder;

    CloseDialogListener(PersonageTitlePickerListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.optionsPicker.b();
    }
}
