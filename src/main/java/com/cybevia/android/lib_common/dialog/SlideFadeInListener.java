/*
 * Animator listener that makes its view visible the moment the animation starts, so a view hidden
 * beforehand appears as it slides and fades in.
 */
package com.cybevia.android.lib_common.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the view when its slide-and-fade-in animation starts.
 */
class SlideFadeInListener extends AnimatorListenerAdapter {
    final AnimationHelper helper;
    final View view;

    SlideFadeInListener(AnimationHelper helper, View view) {
        this.helper = helper;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }
}
