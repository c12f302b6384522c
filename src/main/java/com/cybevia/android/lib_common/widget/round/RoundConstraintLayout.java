/*
 * A ConstraintLayout that gives its background to a RoundViewDelegate and has it redraw the
 * rounded background whenever the layout's size changes.
 */
package com.cybevia.android.lib_common.widget.round;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout with a rounded background (see RoundViewDelegate).
 */
public class RoundConstraintLayout extends ConstraintLayout {
    private final RoundViewDelegate delegate;

    public RoundConstraintLayout(Context context) {
        this(context, null);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created after super, so the delegate sees the background that the layout attributes set.
        delegate = new RoundViewDelegate(this);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reapplied on resize because the default corner radius is half the current height.
        delegate.apply();
    }
}
