/*
 * Runs on the UI thread after being posted from ExerciseResultDialog. It builds focus animations
 * that move the three stars toward the given centre point and chains the text-row set after them
 * in the dialog's starAnimator.
 */
package com.pelnotro.better.module_follow.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

import com.cybevia.android.lib_common.dialog.AnimationHelper;

import java.util.List;

/**
 * 星级动画任务
 */
class StarAnimationTask implements Runnable {
    // 练习结果dialog
    final ExerciseResultDialog dialog;
    // 动画帮助器
    final AnimationHelper animatorHelper;
    // 中心X
    final int centerX;
    // 中心Y
    final int centerY;
    // 文字动画集合
    final AnimatorSet titleSet;

    /**
     * 构造函数
     */
    StarAnimationTask( ExerciseResultDialog dialog, AnimationHelper animatorHelper, int centerX, int centerY, AnimatorSet titleSet) {
        this.dialog = dialog;
        this.animatorHelper = animatorHelper;
        this.centerX = centerX;
        this.centerY = centerY;
        this.titleSet = titleSet;
    }


    @Override
    public void run() {
        List<Animator> starAnimators = animatorHelper.createFocusAnimations(centerX, centerY, new View[]{dialog.starLeftView, dialog.starCenterView, dialog.starRightView});
        // Adding titleSet last makes the text rows play only after the star animations finish. The
        // list returned by createFocusAnimations must accept additions.
        starAnimators.add(titleSet);
        dialog.starAnimator.playSequentially(starAnimators);
        // A 400 ms delay comes before the first star animation.
        dialog.starAnimator.setStartDelay(400);
        dialog.starAnimator.start();
    }
}
