/*
 * On a VIP status of -2, shows the expiry dialog and resets the shared value to 0. LiveData
 * redelivers its last value to new observers, so this stops the same -2 from being handled again.
 */
package com.music;

import androidx.lifecycle.Observer;

import com.music.datalives.MusicVipLiveData;

class VipStatusObserver implements Observer<Integer> {
    final MusicActivity activity;

    VipStatusObserver(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer integer) {
        if (integer == -2) {
            activity.showVipExpiredDialog();
            MusicVipLiveData.getInstance().reset();
        }
    }
}
