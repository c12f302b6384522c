// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAImageView (vector animations from .svga files). No .svga
// file is decoded: while "playing" the view pulses its own drawable's alpha with Android's ValueAnimator.
package com.opensource.svgaplayer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {
    private ValueAnimator animator;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    public void startAnimation() {
        stopAnimation();
        animator = ValueAnimator.ofFloat(1f, 0.4f);
        animator.setDuration(600);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        // Always loops without end; SVGAImageView plays the number of loops set on it, with 0
        // meaning forever.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> setAlpha((float) a.getAnimatedValue()));
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        setAlpha(1f);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }
}
