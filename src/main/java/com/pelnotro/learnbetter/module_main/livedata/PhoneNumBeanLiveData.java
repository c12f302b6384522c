/*
 * Holds one process-wide MutableLiveData of PhoneNumBean, so every caller observes and sets the
 * same value.
 */
package com.pelnotro.learnbetter.module_main.livedata;

import androidx.lifecycle.MutableLiveData;

import com.cybevia.android.lib_common.bean.PhoneNumBean;

public class PhoneNumBeanLiveData extends MutableLiveData<PhoneNumBean> {
    public static PhoneNumBeanLiveData getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Lazy holder: INSTANCE is built the first time getInstance loads this class.
     */
    private static class InstanceHolder {
        private static final PhoneNumBeanLiveData INSTANCE = new PhoneNumBeanLiveData();
    }
}
