/*
 * Closes the classification activity shortly after the observed value equals 1. Any other value is
 * ignored.
 */
package com.pelnotro.better.module_word.view;

import android.os.Handler;

import androidx.lifecycle.Observer;

class ClassificationFinishObserver implements Observer<Integer> {

    final ClassificationWordActivity activity;

    ClassificationFinishObserver(ClassificationWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer integer) {
        // The close goes through a FinishActivityRunnable that is posted 60 ms later on a Handler
        // bound to the calling thread's looper.
        if (integer == 1) {
            // 延迟关闭页面
            new Handler().postDelayed(new FinishActivityRunnable(this), 60);
        }
    }

}
