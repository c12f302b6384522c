/*
 * Watches MarkLiveData for the value 1, then resets it and has the home fragment check its guide;
 * every other value is ignored.
 */
package com.pelnotro.better.module_home.fragment;

import androidx.lifecycle.Observer;

import com.cybevia.android.lib_common.livedata.MarkLiveData;

class MarkStateObserver implements Observer<Integer> {
    final HomeFragment fragment;

    MarkStateObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer value) {
        if (value == 1) {
            // LiveData redelivers its latest value to an observer that becomes active again, so
            // without this reset checkGuide would repeat.
            MarkLiveData.getInstance().postValue(0);  // 这里还原livedata
            fragment.checkGuide();
        }
    }
}
