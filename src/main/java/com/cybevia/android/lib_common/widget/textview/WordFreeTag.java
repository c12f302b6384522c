/*
 * Text view that, after its normal text, paints a filled arc segment across the bottom of its
 * bounds and a fixed white bold two-character label centered in that segment. tiltAngle sets both
 * how far the arc reaches and the chord height used to place the label.
 */
package com.cybevia.android.lib_common.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.cybevia.android.lib_common.R;

/**
 * 免费试用标签
 */

public class WordFreeTag extends AppCompatTextView {

    private TextPaint textPaint;
    private Paint arcPaint;

    /**
     * Angle in degrees, measured from the horizontal.
     */
    private int tiltAngle = 38;//倾斜角度

    public WordFreeTag(Context context) {
        this(context, null);
    }

    public WordFreeTag(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordFreeTag(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    private void initPaints(Context context) {

        arcPaint = new Paint();
        arcPaint.setColor(context.getResources().getColor(R.color.color_F76653));
        arcPaint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.sp_24));
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        // Anchors the view's own text at bottom center, the same region the segment covers.
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorderArc(canvas);
        drawLabel(canvas);
    }

    private void drawBorderArc(Canvas canvas) {

        RectF rectF = new RectF(0, 0, getWidth(), getHeight());

        // Angles run clockwise from 3 o'clock, so with 38 the arc spans 38° to 142°, the lower
        // part of the oval. useCenter is false and the paint keeps its default fill style, so the
        // filled shape is the segment cut off by the chord.
        canvas.drawArc(rectF, tiltAngle, 180 - (2 * tiltAngle), false, arcPaint);
    }


    private void drawLabel(Canvas canvas) {

        // endY is the chord's height. For a height of 100 it is 50 + 50 × sin 38° ≈ 80.78,
        // truncated to 80, so startY / 2 = (100 + 80) / 2 = 90, midway between the chord and the
        // bottom edge.
        int endY = (int) (getHeight() / 2 + (getHeight() / 2 * Math.sin(tiltAngle * Math.PI / 180)));

        int startY = getHeight() + endY;

        float x = getWidth() / 2 - getTextLength() / 2;

        // Subtracting half of descent plus ascent shifts the baseline so the middle of the glyphs
        // lands on that height.
        float y = (startY / 2 - (textPaint.descent() + textPaint.ascent()) / 2);

        canvas.drawText("试看", x, y, textPaint);
    }

    private float getTextLength() {
        return textPaint.measureText("试看");
    }
}
