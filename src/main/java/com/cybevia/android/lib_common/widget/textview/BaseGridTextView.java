/*
 * Draws centered text over a writing-grid background, using the font that ImpactTextView loads for
 * key "2". Each onDraw first works out an available width and lets fitTextSize shrink the
 * horizontal padding or the text size until the text fits. drawGrid then paints a white rounded
 * box, either solid top and bottom lines or a rounded stroke frame, and two dashed guide lines.
 * The superclass draws the text last, on top of them. fitTextSize and drawGrid share measurePaint,
 * so the grid width is measured at the fitted size.
 */
package com.cybevia.android.lib_common.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.utils.ScreenUtils;

/**
 * 四线格样式
 */

public class BaseGridTextView extends ImpactTextView {

    /**
     * A value of 1 makes the available width half the screen width minus dp_180; any other value
     * uses the view's own width.
     */
    private int widthMode;
    /**
     * -1 makes the grid span the measured text width plus the left and right padding; any other
     * value is a fixed total width split evenly around the horizontal center.
     */
    private int baseGridLineWidth;
    private int circleColor;
    private int roundRadius;
    /**
     * TYPE_SOLID draws separate top and bottom lines; any other value draws a rounded stroke frame
     * instead.
     */
    private int circleType;
    private int availableWidth;

    public static final int TYPE_SOLID = 1;//实线
    public static final int TYPE_DASHED = 2;//圆角框

    private Paint strokePaint;

    /**
     * Working text size in pixels, which fitTextSize lowers one pixel at a time.
     */
    private float originalTextSize;
    private Paint measurePaint;

    private Paint backgroundPaint;
    private float leftHalfWidth, rightHalfWidth;

    /**
     * Horizontal padding that fitTextSize falls back to before it starts shrinking the text.
     */
    int defaultPadding;


    public BaseGridTextView(Context context) {
        this(context, null, 0);
    }


    public BaseGridTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseGridTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr,"2");

        initAttributes(context, attrs, defStyleAttr);

        defaultPadding = getResources().getDimensionPixelOffset(R.dimen.dp_26);
        initPaints();
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BaseGridTextView, defStyleAttr, 0);

        circleType = typedArray.getInt(R.styleable.BaseGridTextView_circle_type, TYPE_SOLID);
        roundRadius = typedArray.getDimensionPixelSize(R.styleable.BaseGridTextView_round,10 );
        baseGridLineWidth = typedArray.getDimensionPixelSize(R.styleable.BaseGridTextView_base_grid_line_width, -1);
        widthMode = typedArray.getInt(R.styleable.BaseGridTextView_max_width, 2);
        circleColor = typedArray.getColor(R.styleable.BaseGridTextView_bgtv_Color, getResources().getColor(R.color.color_BC92F2));
        typedArray.recycle();
    }


    private void initPaints() {

        strokePaint = new Paint();
        backgroundPaint = new Paint();
        measurePaint = new Paint(getPaint());
    }


    @Override
    protected void onDraw(Canvas canvas) {

        // process text measurement
        if (widthMode == 1) {

            // availableWidth is recomputed on every draw, so the text refits to the current width
            // and text.
            availableWidth = ScreenUtils.getScreenWidth(getContext()) / 2 - getResources().getDimensionPixelOffset(R.dimen.dp_180);

        } else {

            availableWidth = getWidth();
        }

        if (availableWidth > 0) {

            // Must run before drawGrid, because drawGrid measures with measurePaint and uses the
            // fitted text size.
            fitTextSize(getText().toString(), availableWidth);
        }


        // the grid line
        drawGrid(canvas);

        //  draw text
        super.onDraw(canvas);
    }


    private void drawGrid(Canvas canvas) {

        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        // Offset from the vertical middle of the font box to its baseline, so baseLineY puts the
        // baseline where the text is vertically centered in the content height.
        float dy = ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom);

        float baseLineY = dy + ((getHeight() - getPaddingBottom() - getPaddingTop()) / 2); // 中心y


        //中间横线
        float centerLine = baseLineY;
        // ascent and top are negative, so these lines sit above the baseline. Example: baseLineY
        // 50, ascent -28 and top -32 give top 22, otherTop 18, topCenter 34 and bottom 50 + 34 -
        // 22 - 2 = 60.
        float top = baseLineY + fontMetrics.ascent;//上线
        float otherTop = baseLineY + (fontMetrics.top);
        float topCenter = (otherTop + centerLine) / 2;//上中线
        float bottom = centerLine + topCenter - top - 2;//下线

        //竖线
        int centerWidth = getWidth() / 2;//中间竖线


        if (baseGridLineWidth == -1) {

            // Example: a text width of 200 with 20px padding on each side gives 120 per half, so
            // the grid spans from center - 120 to center + 120.
            leftHalfWidth = getPaddingLeft() + measureTextWidth(getTextSize(), getText().toString()) / 2;
            rightHalfWidth = getPaddingRight() + measureTextWidth(getTextSize(), getText().toString()) / 2;

        } else {

            // Integer division, so an odd fixed width loses one pixel.
            leftHalfWidth = rightHalfWidth = baseGridLineWidth / 2;

        }


        backgroundPaint.setColor(Color.WHITE);
        // The white fill is inset by dp_3 on each side and runs from the upper line to the lower
        // line, underneath every grid line.
        RectF wordRectF = new RectF(centerWidth - leftHalfWidth + getResources().getDimension(R.dimen.dp_3),
                top,
                rightHalfWidth + centerWidth - getResources().getDimension(R.dimen.dp_3),
                bottom);

        canvas.drawRoundRect(wordRectF,roundRadius,roundRadius,backgroundPaint);


        // reset clears the dash effect and the stroke style left from the previous draw; without
        // it the solid lines and the frame would come out dashed.
        strokePaint.reset();
        strokePaint.setColor(circleColor);
        strokePaint.setStrokeWidth(getResources().getDimension(R.dimen.dp_6));
        strokePaint.setAntiAlias(true);
        if (circleType != TYPE_SOLID) {

            strokePaint.setStyle(Paint.Style.STROKE);

            RectF rectF = new RectF(centerWidth - leftHalfWidth + getResources().getDimension(R.dimen.dp_3),
                    top + 2,
                    rightHalfWidth + centerWidth - getResources().getDimension(R.dimen.dp_3),
                    bottom);

            canvas.drawRoundRect(rectF,roundRadius,roundRadius,strokePaint);

        } else {

            // The solid lines span the full grid width, without the dp_3 inset used by the fill
            // and the frame.
            canvas.drawLine(centerWidth - leftHalfWidth, top, centerWidth + rightHalfWidth, top, strokePaint);
            canvas.drawLine(centerWidth - leftHalfWidth, bottom, centerWidth + rightHalfWidth, bottom, strokePaint);
        }

        // draw dashed center line and upper middle line
        DashPathEffect pathEffect = new DashPathEffect(new float[]{10, 5}, 2);

        strokePaint.setPathEffect(pathEffect);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(getResources().getDimension(R.dimen.dp_1));


        Path path = new Path();

        // One dashed line runs along the baseline and one midway between the font's top metric and
        // the baseline.
        path.moveTo(centerWidth - leftHalfWidth, baseLineY);
        path.lineTo(rightHalfWidth + centerWidth, baseLineY);
        path.moveTo(centerWidth - leftHalfWidth, topCenter);
        path.lineTo(centerWidth + rightHalfWidth, topCenter);

        canvas.drawPath(path, strokePaint);
    }


    /**
     * Shrinks the text until it fits in the given width minus padding, compound drawable widths
     * and drawable padding, then applies the resulting size to the view.
     */
    private void fitTextSize(String text, int available) {
        if (available <= 0) {
            return;
        }

        originalTextSize = getTextSize();

        measurePaint = new Paint();
        measurePaint.set(getPaint());

        int drawableWidth = 0;
        Drawable[] drawables = getCompoundDrawables();
        for (int i = 0; i < drawables.length; ++i) {
            if (drawables[i] != null) {
                drawableWidth += drawables[i].getBounds().width();
            }
        }

        available = available - getPaddingLeft() - getPaddingRight();
        available = available - getCompoundDrawablePadding() - drawableWidth;
        if (available <= 0) {
            return;
        }

        //宽度不够，要缩小字体大小
        float textWidth = measureTextWidth(originalTextSize, text);

        while (textWidth > available) {
            // If the left padding exceeds defaultPadding by more than the overflow, both
            // horizontal paddings drop to defaultPadding and the size is kept. Example: available
            // 300, text width 320, paddingLeft 60 and defaultPadding 26 give 34 > 20, so the
            // padding becomes 26 and the loop stops. The smaller padding is subtracted only on the
            // next draw.
            if (getPaddingLeft() - defaultPadding > textWidth - available) {
                setPadding(defaultPadding, getPaddingTop(), defaultPadding, getPaddingBottom());
                break;
            }
            measurePaint.setTextSize(--originalTextSize);
            textWidth = measureTextWidth(originalTextSize, text);
        }


        // Applied in pixels, so the decremented pixel size is used as is.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
    }


    /**
     * 测量文字宽度
     *
     * @param textSize :文字的大小
     */
    private float measureTextWidth(float textSize, String text) {

        // Leaves measurePaint at this size, so the paint's size follows the most recent
        // measurement.
        measurePaint.setTextSize(textSize);

        return measurePaint.measureText(text);
    }


}
