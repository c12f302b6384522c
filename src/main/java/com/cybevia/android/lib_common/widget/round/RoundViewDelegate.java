package com.cybevia.android.lib_common.widget.round;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 圆角背景: paints its view's background as a rounded rectangle (half its height unless a radius
 * is set) in the background colour, with an optional stroke.
 */
public class RoundViewDelegate {
    private final View view;
    private final GradientDrawable drawable = new GradientDrawable();
    private int backgroundColor;
    private int strokeColor;
    private int strokeWidth;
    private float cornerRadius = -1;
    /** The layout's own drawable background, kept until code sets a colour, stroke or radius. */
    private Drawable kept;

    public RoundViewDelegate(View view) {
        this.view = view;
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            backgroundColor = ((ColorDrawable) background).getColor();
        } else {
            kept = background;
        }
    }

    public RoundViewDelegate setBackgroundColor(int color) {
        this.backgroundColor = color;
        kept = null;
        apply();
        return this;
    }

    public RoundViewDelegate setSolidColor(int color) {
        return setBackgroundColor(color);
    }

    public RoundViewDelegate setStrokeColor(int color) {
        this.strokeColor = color;
        kept = null;
        if (strokeWidth == 0) {
            strokeWidth = Math.max(1, Math.round(view.getResources().getDisplayMetrics().density));
        }
        apply();
        return this;
    }

    public RoundViewDelegate setStrokeWidth(int width) {
        this.strokeWidth = width;
        kept = null;
        apply();
        return this;
    }

    public RoundViewDelegate setCornerRadius(float radius) {
        this.cornerRadius = radius;
        kept = null;
        apply();
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    /** Called again when the view's size changes. */
    public void apply() {
        if (kept != null) {
            return;
        }
        float radius = cornerRadius >= 0 ? cornerRadius : view.getHeight() / 2f;
        drawable.setColor(backgroundColor);
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }
}
