/*
 * Holds one app-wide VIP status value, created lazily by the holder class on the first getInstance
 * call. reset stores 0 with setValue, so it has to be called on the main thread.
 */
package com.music.datalives;

import androidx.lifecycle.MutableLiveData;

public class MusicVipLiveData extends MutableLiveData<Integer> {
    public static MusicVipLiveData getInstance(){
        return InstanceHolder.INSTANCE;
    }

    public void reset() {
        this.setValue(0);
    }

    private static class InstanceHolder {
        private static final  MusicVipLiveData INSTANCE = new MusicVipLiveData();
    }
}
