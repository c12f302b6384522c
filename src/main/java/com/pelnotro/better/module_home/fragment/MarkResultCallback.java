/*
 * Handles MarkActivity's result and asks the home fragment to show its guide only when the result
 * code is 1; it reaches the fragment through the launching runnable's field.
 */
package com.pelnotro.better.module_home.fragment;

import android.content.Intent;

import com.cybevia.android.lib_common.utils.a.RxActivityResult;

class MarkResultCallback implements RxActivityResult.ActivityResultCallback {

    final MarkLaunchRunnable launchRunnable;

    MarkResultCallback(MarkLaunchRunnable launchRunnable) {
        this.launchRunnable = launchRunnable;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        // Any other code, including a cancelled activity, is ignored.
        if (resultCode == 1) {
            launchRunnable.fragment.showGuide();
        }
    }
}
