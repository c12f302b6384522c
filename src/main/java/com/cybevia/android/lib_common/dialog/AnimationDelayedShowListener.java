/*
 * Reveals a view once an AnimatorSet's start delay has passed. When the set starts, a runnable is
 * posted for that delay; it shows the view if it is invisible and then removes every listener from
 * the set.
 */
package com.cybevia.android.lib_common.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Handler;
import android.view.View;

class AnimationDelayedShowListener implements Animator.AnimatorListener {
    final View view;
    final AnimatorSet animatorSet;
    final AnimationHelper owner;

    AnimationDelayedShowListener(AnimationHelper owner, View view, AnimatorSet animatorSet) {
        this.owner = owner;
        this.view = view;
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Handler handler = new Handler();
        // The Handler uses the calling thread's Looper. A start delay of 0 runs the runnable on
        // the next pass of that loop.
        handler.postDelayed(new LoadDialogDismissRunnable(this), animatorSet.getStartDelay());
    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
