/*
 * Maps animation progress t to an overshooting curve: an exponentially decaying sine that settles
 * at 1. For example, t=0 gives sin(-π/2)+1 = 0.
 */
package com.cybevia.android.lib_common.dialog;

import android.animation.TimeInterpolator;

public class ElasticOutInterpolator implements TimeInterpolator {
	/**
	 * Used as the sine's period in t, so the curve wiggles about every 0.38 of the animation.
	 */
	private float amplitude = 0.38f;

	public ElasticOutInterpolator() {
	}

	@Override
	public float getInterpolation(float t) {
		return (float)(Math.pow(2.0D, (double)(-10.0F * t)) * Math.sin((t - this.amplitude / 4.0F) * 6.283185307179586D / this.amplitude) + 1.0D);
	}
}
