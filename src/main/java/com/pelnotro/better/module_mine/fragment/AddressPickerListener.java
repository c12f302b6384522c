/*
 * Tracks the province, city and county currently under the three picker wheels. It reads the
 * fragment's nested option lists at the scrolled indices and stores the labels back on the
 * fragment, where the confirm handler reads them later.
 */
package com.pelnotro.better.module_mine.fragment;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;

class AddressPickerListener implements OnOptionsSelectChangeListener {
    final PersonageFragment fragment;

    AddressPickerListener(PersonageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionsSelectChanged(int options1, int options2, int options3) {
        // Each level falls back to an empty string when its list, or the sublist under the chosen
        // parent, is empty, so an empty data set gives three empty labels instead of a lookup on
        // an empty list.
        String tempProvince = fragment.options1Items.size() > 0 ? fragment.options1Items.get(options1) : "";
        String tempCity = fragment.options2Items.size() > 0 && fragment.options2Items.get(options1).size() > 0 ? fragment.options2Items.get(options1).get(options2) : "";
        String tempCounty = fragment.options3Items.size() > 0 && fragment.options3Items.get(options1).size() > 0
                && fragment.options3Items.get(options1).get(options2).size() > 0
                ? fragment.options3Items.get(options1).get(options2).get(options3)
                : "";

        fragment.selectedProvince = tempProvince;
        fragment.selectedCity = tempCity;
        fragment.selectedCounty = tempCounty;
    }
}
