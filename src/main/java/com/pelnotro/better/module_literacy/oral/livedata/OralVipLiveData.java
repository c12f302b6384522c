/*
 * Holds one shared integer state; the nested holder class creates the single instance on the first
 * getInstance call.
 */
package com.pelnotro.better.module_literacy.oral.livedata;

import androidx.lifecycle.MutableLiveData;

public class OralVipLiveData extends MutableLiveData<Integer> {

    public static OralVipLiveData getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * setValue requires the main thread.
     */
    public void reset() {
        setValue(0);
    }

    private OralVipLiveData() {}

    private static class InstanceHolder {
        private static final OralVipLiveData instance = new OralVipLiveData();
    }
}
