/*
 * Holds one process-wide MutableLiveData of DataBean, created on the first getInstance call
 * through the holder-class idiom. Every caller observes and sets this same object, and its last
 * value stays until it is replaced.
 */
package com.cybevia.android.lib_common.livedata;

import androidx.lifecycle.MutableLiveData;

import com.cybevia.android.lib_common.bean.DataBean;

/**
 * The home data (home/padHome) shared by MainActivity, HomeFragment and SecondHomeFragment.
 */
public class HomeLiveData extends MutableLiveData<DataBean> {

    private HomeLiveData() {
    }

    public static HomeLiveData getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final HomeLiveData INSTANCE = new HomeLiveData();
    }
}
