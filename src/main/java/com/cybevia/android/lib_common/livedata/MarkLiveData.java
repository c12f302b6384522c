package com.cybevia.android.lib_common.livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * First-run guide state: 1 asks HomeFragment to check the guide, 2 says the guide is done, 0 is the reset.
 */
public class MarkLiveData extends MutableLiveData<Integer> {

    private MarkLiveData() {
    }

    public static MarkLiveData getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final MarkLiveData INSTANCE = new MarkLiveData();
    }
}
