/*
 * A TextView that gives its background to a RoundViewDelegate and has it redraw the rounded
 * background whenever the view's size changes.
 */
package com.cybevia.android.lib_common.widget.round;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.TextView;

/**
 * TextView with a rounded background (see RoundViewDelegate).
 */
public class RoundTextView extends TextView {
    private final RoundViewDelegate delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created after super, so the delegate sees the background that the view attributes set.
        delegate = new RoundViewDelegate(this);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reapplied on resize because the default radius is half the current height.
        delegate.apply();
    }
}
