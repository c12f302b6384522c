/*
 * Span that draws its text range with a horizontal two-color linear gradient; getSize reports the
 * plain measured width and the paint's own font metrics, so the range takes the same room as
 * unspanned text.
 */
package com.cybevia.android.lib_common.widget.expandtext;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

public class GradientSpan extends ReplacementSpan {
    private int mStartColor;
    private int mEndColor;
    private float mGradientLength;
    private int mWidth;

    public GradientSpan(int startColor, int endColor, float gradientLength) {
        this.mStartColor = startColor;
        this.mEndColor = endColor;
        this.mGradientLength = gradientLength;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        // 设置渐变色并绘制文本
        LinearGradient linearGradient = new LinearGradient(0,0,mGradientLength,0,mStartColor,mEndColor, Shader.TileMode.REPEAT);
        // The gradient runs from x 0 to mGradientLength in canvas coordinates, not from x, and
        // REPEAT tiles it: with a length of 100, a glyph at x 250 gets the color at position 50.
        paint.setShader(linearGradient);
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        mWidth = (int) paint.measureText(text, start, end);

        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();

        // fm is null when only the width is wanted; otherwise copying the metrics keeps the line
        // height unchanged.
        if (fm != null) {
            fm.top = fontMetricsInt.top;
            fm.ascent = fontMetricsInt.ascent;
            fm.descent = fontMetricsInt.descent;
            fm.bottom = fontMetricsInt.bottom;
        }

        return mWidth;
    }
}
