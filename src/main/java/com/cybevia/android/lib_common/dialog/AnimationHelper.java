/*
 * Builds ready-to-start AnimatorSet objects for entrance effects on views; callers start the
 * returned set, or each Animator in the returned list, themselves. Every builder reads the view's
 * current translation, position or size at build time, so end values are fixed then and not when
 * the animation starts. createScaleIn and createFocusAnimations make the view visible when it
 * begins. The other two builders hand this helper and the view to listeners from this package.
 */
package com.cybevia.android.lib_common.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * @decs: 动画辅助类
 */
public class AnimationHelper {

    /**
     * 实现缩放动画
     */
    public AnimatorSet createScaleIn(View view) {
        // Pops the view from zero scale to full size; X runs 1400 ms and Y 1200 ms, so the height
        // settles before the width.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0F, 1F)
                .setDuration(1400);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0F, 1F)
                .setDuration(1200);
        // An interpolator set on the AnimatorSet is applied to every child, so both scale
        // animators use the elastic curve.
        animatorSet.setInterpolator(new ElasticOutInterpolator());
        animatorSet.play(scaleX)
                .with(scaleY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Callers can keep the view hidden until the set starts; because the scale begins
                // at 0, nothing appears at full size first.
                view.setVisibility(View.VISIBLE);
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
        });
        return animatorSet;
    }


    /**
     * Slides each view from translationY start to its current translationY while it fades from 0.3
     * to 1, for 1000 ms each. Set i is delayed by (i+1)*200 ms, so three views start at 200, 400
     * and 600 ms and end at 1200, 1400 and 1600 ms. With no views the returned group is empty.
     */
    public AnimatorSet createStaggeredSlideIn(float start, View... views) {
        AnimatorSet groupAnimatorSet = new AnimatorSet();
        AnimatorSet.Builder builder = null;
        for (int i = 0; i < views.length; i++) {
            View view = views[i];
            AnimatorSet set = new AnimatorSet();
            // The end value is the translation read now, not the one when the set starts.
            ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", start, view.getTranslationY())
                    .setDuration(1000);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.3F, 1F)
                    .setDuration(1000);
            set.play(translationY).with(alpha);
            set.setStartDelay((i + 1) * 200);
            set.setInterpolator(new ElasticOutInterpolator());
            // The first set anchors the builder and later sets join with with(), so all of them
            // run in parallel and the stagger comes only from the start delays.
            if (i == 0) {
                builder = groupAnimatorSet.play(set);
            } else if (builder != null) {
                builder.with(set);
            }
            set.addListener(new AnimationDelayedShowListener(this, view, set));
        }
        return groupAnimatorSet;
    }

    /**
     * Same slide-and-fade as the staggered builder, for one view: 150 ms, no delay and the default
     * interpolator.
     */
    public AnimatorSet createSlideFadeIn(float start, View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", start, view.getTranslationY());
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.3F, 1F);
        animatorSet.play(translationY).with(alpha);
        animatorSet.setDuration(150);
        animatorSet.addListener(new SlideFadeInListener(this, view));
        return animatorSet;
    }

    /**
     * For each view, builds a 150 ms set that starts with the view centred on point (x, y), at
     * 1.3x scale and half alpha, and returns it to its current translation at normal scale and
     * full alpha; the sets go into the list unstarted.
     */
    public List<Animator> createFocusAnimations(float x,float y, View... views) {
        List<Animator> list = new ArrayList<>();
        for (View view : views) {
            AnimatorSet set = new AnimatorSet();
            // The start offset is the distance from the view's drawn left edge (getX includes
            // translation) to x, less half the width. Example: getX 100, width 40 and x 300 give
            // 300 - 100 - 20 = 180. width/2 is integer division, so an odd width drops half a
            // pixel.
            ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", x - view.getX() -
                    view.getWidth() / 2, view.getTranslationX());
            ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", y - view.getY() -
                    view.getHeight() / 2, view.getTranslationY());

            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.3F, 1F);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.3F, 1F);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.5F, 1F);
            set.play(translationX).with(translationY).with(scaleX).with(scaleY).with(alpha);
            set.setDuration(150);
            list.add(set);
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    view.setVisibility(View.VISIBLE);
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
            });
        }
        return list;
    }
}
