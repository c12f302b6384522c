/*
 * Draws a translucent black overlay with a rounded tip shape and two rounded rectangles erased
 * from it, plus a guide image beside them. setTipLayout stores the rectangles, sets the background
 * and requests a redraw. onDraw then clears the shapes and, on its first run only, attaches the
 * image. Touches are forwarded to the registered OnTipClickListener.
 */
package com.pelnotro.better.module_home.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelnotro.better.module_home.R;

public class TipsView extends FrameLayout {
    /**
     * Pixel radius used for the tip path's corners and for both round-rect cutouts.
     */
    private int         cornerRadius;
    private float       actionBarHeight;
    /**
     * How far the bottom-left corner of the tip shape sits above the bottom-right one; 0 gives a
     * plain rounded rectangle.
     */
    private float       arrowOffset;
    private final Context context;
    private Paint       paint;
    private RectF       bounds;
    private RectF targetRect;
    private RectF highlightRect;
    private OnTipClickListener tipClickListener;
    private ImageView imageView;

    public TipsView(Context context) {
        this(context, null);
    }

    public TipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        actionBarHeight = typedArray.getDimension(0, 0);
        cornerRadius = context.getResources().getDimensionPixelOffset(R.dimen.dp_20);

        initPaint();
    }

    public OnTipClickListener getOnTipClickLisetener() {
        return tipClickListener;
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        // With CLEAR, whatever this paint draws becomes transparent, so the shapes punch holes in
        // the dimmed background instead of painting over it.
        paint.setXfermode(porterDuffXfermode);
        paint.setAntiAlias(true);
    }

    /**
     * Must run before the view is first drawn, because onDraw dereferences all three rectangles
     * without a null check.
     */
    public void setTipLayout(RectF bounds, float arrowOffset, RectF target, RectF highlight) {
        this.bounds = bounds;
        this.targetRect = target;
        this.highlightRect = highlight;
        this.arrowOffset = arrowOffset;

        setBackgroundColor(Color.parseColor("#b2000000"));

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clear the rounded tip area and both highlighted rects out of the dimmed background
        Path path = new Path();
        // The path runs clockwise from just below the top-right corner. With bounds (0,0,200,100),
        // radius 20 and arrowOffset 10, the bottom-right arc ends at (180,100) and the slanted
        // line reaches (20,90). The lower-left arc then ends at (0,70), and the last arc returns
        // to the start at (200,20). The fill closes the shape.
        path.moveTo(bounds.right, bounds.top + cornerRadius);
        path.lineTo(bounds.right, bounds.bottom - cornerRadius);
        path.arcTo(new RectF(bounds.right - 2 * cornerRadius, bounds.bottom - 2 * cornerRadius, bounds.right, bounds.bottom), 0, 90);
        path.lineTo(bounds.left + cornerRadius, bounds.bottom - arrowOffset);
        path.arcTo(new RectF(bounds.left, bounds.bottom - arrowOffset - 2 * cornerRadius, bounds.left + 2 * cornerRadius, bounds.bottom - arrowOffset), 90, 90);
        path.lineTo(bounds.left, bounds.top + cornerRadius);
        path.arcTo(new RectF(bounds.left, bounds.top, bounds.left + 2 * cornerRadius, bounds.top + 2 * cornerRadius), 180, 90);
        path.lineTo(bounds.right - cornerRadius, bounds.top);
        path.arcTo(new RectF(bounds.right - 2 * cornerRadius, bounds.top, bounds.right, bounds.top + 2 * cornerRadius), 270, 90);
        canvas.drawPath(path, paint);

        canvas.drawRoundRect(targetRect, cornerRadius, cornerRadius, paint);
        canvas.drawRoundRect(highlightRect, cornerRadius, cornerRadius, paint);

        // The image is added only once, and its margins come from the rectangles seen on that
        // first draw, so later setTipLayout calls do not move it.
        if (imageView != null) {
            return;
        }
        imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.home_guide_point_1);
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        addView(imageView);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (getResources().getDimensionPixelOffset(R.dimen.dp_250)));
        layoutParams.leftMargin = (int) (bounds.right + (getResources().getDimensionPixelOffset(R.dimen.dp_80)));
        layoutParams.topMargin = (int) (targetRect.top - getResources().getDimensionPixelOffset(R.dimen.dp_290));
        imageView.setLayoutParams(layoutParams);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener fires for each event delivered here, such as both the down and the up of a
        // tap; how many arrive depends on what the superclass returns.
        if (tipClickListener != null){
            tipClickListener.onClick();
        }
        return super.onTouchEvent(event);
    }

    public void setOnTipClickLisetener(OnTipClickListener onTipClickLisetener){
        this.tipClickListener = onTipClickLisetener;
    }

    public interface OnTipClickListener{
        void onClick();
    }

}
