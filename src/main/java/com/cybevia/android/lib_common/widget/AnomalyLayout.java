/*
 * A FrameLayout that clips all its drawing, background and children, to a rounded rectangle of its
 * current size.
 */
package com.cybevia.android.lib_common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 首页异形块: a tile with rounded corners (its background and children are clipped to them).
 */
public class AnomalyLayout extends FrameLayout {
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public AnomalyLayout(Context context) {
        this(context, null);
    }

    public AnomalyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups marked as not drawing skip draw(); clearing the flag makes the clipping
        // override run even without a background.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        // The radius is 16 dp in pixels, which is 48 px at density 3. The path is rebuilt on each
        // draw so it follows size changes, and save/restore keeps the clip off later drawing on
        // the same canvas.
        float r = 16 * getResources().getDisplayMetrics().density;
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, r, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restore();
    }
}
