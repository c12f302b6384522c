/*
 * An option-selection listener bound to a PersonageFragment; its onOptionsSelect leaves the
 * fragment's state unchanged.
 */
package com.pelnotro.better.module_mine.fragment;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class PersonageDatePickerListener implements OnOptionsSelectListener {
    final PersonageFragment fragment;

    PersonageDatePickerListener(PersonageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view) {
    }
}
