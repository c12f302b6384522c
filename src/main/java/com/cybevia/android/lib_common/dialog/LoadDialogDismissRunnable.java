/*
 * Posted for the animator set's start delay. It makes an invisible view visible, leaves a GONE
 * view as it is, then removes every listener from the set.
 */
package com.cybevia.android.lib_common.dialog;

import android.view.View;

class LoadDialogDismissRunnable implements Runnable {
    final AnimationDelayedShowListener owner;

    LoadDialogDismissRunnable(AnimationDelayedShowListener owner) {
        this.owner = owner;

    }

    @Override
    public void run() {
        if (owner.view.getVisibility() == View.INVISIBLE) {
            owner.view.setVisibility(View.VISIBLE);
        }
        owner.animatorSet.removeAllListeners();
    }
}
