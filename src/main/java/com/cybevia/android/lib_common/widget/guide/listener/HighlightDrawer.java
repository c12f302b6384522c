/*
 * Single-method callback that receives a canvas and a rectangle to draw into.
 */
package com.cybevia.android.lib_common.widget.guide.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * 高亮区域绘制器
 */
public interface HighlightDrawer {
    void draw(Canvas canvas, RectF rectF);
}
