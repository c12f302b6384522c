/*
 * Each time the picker scrolls, records the school under the first column as the fragment's
 * pendingAddressText, which CancelEditListener later restores.
 */
package com.pelnotro.better.module_mine.fragment;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;

class PickerSelectListener implements OnOptionsSelectChangeListener {
    final PersonageFragment fragment;

    PickerSelectListener(PersonageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionsSelectChanged(int opt1, int opt2, int opt3) {
        String tx1 = "";
        // With no schools loaded, the pending text becomes an empty string rather than null.
        if (fragment.schoolNames.size() > 0)
            tx1 = fragment.schoolNames.get(opt1);
        fragment.pendingAddressText = tx1;
    }
}
