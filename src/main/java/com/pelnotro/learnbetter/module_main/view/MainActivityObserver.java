/*
 * Watches MarkLiveData and, on value 2, marks jumpFromMark and switches the activity to index 4.
 */
package com.pelnotro.learnbetter.module_main.view;

import androidx.lifecycle.Observer;

import com.cybevia.android.lib_common.livedata.MarkLiveData;

class MainActivityObserver implements Observer<Integer> {
    final MainActivity activity;

    MainActivityObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onChanged(Integer integer) {
        if (integer.intValue() == 2) {
            this.activity.jumpFromMark = true;
            this.activity.setCurrentIndex(4);
            // Posting 0 afterwards leaves a value this check ignores, so the same jump is not
            // repeated on a later delivery.
            MarkLiveData.getInstance().postValue(0);
        }
    }
}
