/*
 * Drives one SVGAImageView: initAnimator stops whatever the view is playing, and playAnimation
 * starts the view's animation.
 */
package com.cybevia.android.lib_common.utils;

import android.content.Context;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * SVGA 动画播放：为一个 SVGAImageView 准备并播放指定名称的动画（如 "studying" 学习中；SVGA 替身不解析文件，按名称播放同一动画）
 */
public class SvgaHelper {
    private final SVGAImageView imageView;

    public SvgaHelper(Context context, SVGAImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * 准备播放：停掉这个控件上正在播的动画
     */
    public void initAnimator() {
        imageView.stopAnimation();
    }

    public void playAnimation(String name) {
        imageView.startAnimation();
    }
}
