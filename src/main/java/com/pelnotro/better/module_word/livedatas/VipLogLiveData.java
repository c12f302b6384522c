/*
 * Holds one shared LiveData of Integer for the whole process, created on first getInstance call
 * through a holder class. reset sets its value back to zero.
 */
package com.pelnotro.better.module_word.livedatas;

import androidx.lifecycle.MutableLiveData;

public class VipLogLiveData extends MutableLiveData<Integer> {

    private VipLogLiveData() {
    }

    public static VipLogLiveData getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final VipLogLiveData INSTANCE = new VipLogLiveData();
    }

    public void reset() {
        // setValue must be called on the main thread.
        setValue(0);
    }

}
