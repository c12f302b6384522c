/*
 * Receives option-select events for PersonageFragment's options picker. PickerSelectListener
 * separately tracks the picker's running choice.
 */
package com.pelnotro.better.module_mine.fragment;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class PickerChangeListener implements OnOptionsSelectListener {
    final PersonageFragment fragment;

    PickerChangeListener(PersonageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {

    }
}
