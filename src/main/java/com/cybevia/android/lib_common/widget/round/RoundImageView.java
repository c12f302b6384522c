/*
 * An image view that clips its drawing to a rounded rectangle built from rids on every draw. Each
 * corner defaults to a 10dp radius, and setRids replaces the radii and repaints.
 */
package com.cybevia.android.lib_common.widget.round;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片: clips the image to rounded corners, radii set by setRids (8 values: top-left x/y,
 * top-right, bottom-right, bottom-left, in px).
 */
public class RoundImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float[] rids;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 10dp to pixels: at density 2 each radius is 20px.
        float r = 10 * context.getResources().getDisplayMetrics().density;
        rids = new float[]{r, r, r, r, r, r, r, r};
    }

    /**
     * Path.addRoundRect reads eight values, so a shorter array fails when the view draws.
     */
    public void setRids(float[] rids) {
        this.rids = rids;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw so it follows the view's current size.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, rids, Path.Direction.CW);
        // Clips before super.onDraw so the image is drawn inside the path, then restores so the
        // clip doesn't affect later drawing.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
