/*
 * Draws a horizontal bar whose filled part is currentCount / maxCount of the width, with an
 * optional number on top. Each setter stores its value and calls invalidate so onDraw repaints,
 * and subclasses reuse the shared paint, rect, colours and fraction().
 */
package com.cybevia.android.lib_common.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 进度条: a rounded bar filled to currentCount / maxCount (default max 100).
 */
public class SpringProgressView extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF rect = new RectF();
    protected float maxCount = 100;
    protected float currentCount;
    /**
     * -1 means no number; onDraw draws text only when numerical is 0 or more.
     */
    protected int numerical = -1;
    protected int trackColor = 0x3307B2F2;
    protected int fillColor = 0xFF07B2F2;

    public SpringProgressView(Context context) {
        this(context, null);
    }

    public SpringProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(float currentCount) {
        // Negative counts are clamped to 0, so fraction() never goes below 0.
        this.currentCount = Math.max(0, currentCount);
        invalidate();
    }

    /** A value (e.g. a score) shown as text on the view. */
    public void setNumerical(int numerical) {
        this.numerical = numerical;
        invalidate();
    }

    public float getMaxCount() {
        return maxCount;
    }

    public float getCurrentCount() {
        return currentCount;
    }

    protected float fraction() {
        // A max of 0 or less gives 0 instead of dividing by it; the ratio is capped at 1, so 150
        // of 100 fills the whole bar and 30 of 100 gives 0.3, which is 60px of a 200px-wide view.
        return maxCount <= 0 ? 0 : Math.min(1f, currentCount / maxCount);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height turns the bar's ends into semicircles.
        float r = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(trackColor);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(fillColor);
        rect.set(0, 0, getWidth() * fraction(), getHeight());
        canvas.drawRoundRect(rect, r, r, paint);
        if (numerical >= 0) {
            paint.setColor(0xFFFFFFFF);
            paint.setTextSize(getHeight() * 0.7f);
            paint.setTextAlign(Paint.Align.CENTER);
            // The text is 0.7 of the height with its baseline at 0.75; at a height of 40 that is
            // 28px text on a baseline at 30.
            canvas.drawText(String.valueOf(numerical), getWidth() / 2f, getHeight() * 0.75f, paint);
        }
    }
}
