/*
 * Draws the inherited progress as a ring: a full track circle, a fill arc starting at twelve
 * o'clock, and centred text showing numerical when it is set, otherwise currentCount rounded.
 */
package com.cybevia.android.lib_common.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 圆环进度: a ring filled clockwise to currentCount / maxCount, the number in its middle.
 */
public class RoundProgressView extends SpringProgressView {

    public RoundProgressView(Context context) {
        this(context, null);
    }

    public RoundProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is 10% of the shorter side and the arc rect is inset by it; for 100x100 the
        // stroke is 10 and the arc runs from 10 to 90, so the ring stays inside the view.
        float stroke = Math.min(getWidth(), getHeight()) * 0.1f;
        rect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(trackColor);
        canvas.drawArc(rect, 0, 360, false, paint);
        paint.setColor(fillColor);
        // Sweeps 360 * fraction clockwise from -90 degrees (the top); a fraction of 0.25 draws a
        // quarter ring.
        canvas.drawArc(rect, -90, 360 * fraction(), false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF073C50);
        paint.setTextSize(Math.min(getWidth(), getHeight()) * 0.3f);
        paint.setTextAlign(Paint.Align.CENTER);
        int value = numerical >= 0 ? numerical : Math.round(currentCount);
        // Lowering the baseline by a third of the text size roughly centres the digits vertically;
        // with a 100px side the text is 30px and the baseline is at 60.
        canvas.drawText(String.valueOf(value), getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
    }
}
