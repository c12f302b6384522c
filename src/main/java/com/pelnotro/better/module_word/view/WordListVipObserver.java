/*
 * Watches the VIP LiveData and, on the value 1, shows the VIP-expired dialog 200 ms later.
 */
package com.pelnotro.better.module_word.view;

import android.os.Handler;

import androidx.lifecycle.Observer;

import com.pelnotro.better.module_word.livedatas.VipLogLiveData;

class WordListVipObserver implements Observer<Integer> {
    final WordListActivity activity;

    WordListVipObserver(WordListActivity wordListActivity) {
        this.activity = wordListActivity;
    }

    @Override
    public void onChanged(Integer integer) {
        if (integer.intValue() == 1) {
            // The Handler binds to the observer's thread, the main thread for LiveData, so the
            // dialog is built there.
            new Handler().postDelayed(new WordListDelayedRunnable(this), 200L);
            // Resets right away, before the delayed dialog appears.
            VipLogLiveData.getInstance().reset();
        }
    }
}
