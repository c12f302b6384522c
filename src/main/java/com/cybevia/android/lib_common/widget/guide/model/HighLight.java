package com.cybevia.android.lib_common.widget.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * 高亮区域: a view shown through the guide's dim layer, in a shape, grown by padding.
 */
public class HighLight {
    public enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    final View view;
    final Shape shape;
    final int round;
    final int padding;
    final GuideComponent component;

    HighLight(View view, Shape shape, int round, int padding, GuideComponent component) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.component = component;
    }

    /** The area in the coordinates of the given root view. */
    public RectF getRect(View root) {
        int[] a = new int[2];
        int[] b = new int[2];
        view.getLocationInWindow(a);
        root.getLocationInWindow(b);
        float left = a[0] - b[0] - padding;
        float top = a[1] - b[1] - padding;
        return new RectF(left, top, left + view.getWidth() + 2 * padding, top + view.getHeight() + 2 * padding);
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }

    public GuideComponent getComponent() {
        return component;
    }
}
