package com.cybevia.android.lib_common.widget.guide.model;

/**
 * 相对高亮区域的提示: a layout placed beside a highlight (gravity TOP/BOTTOM/LEFT/RIGHT) at
 * padding px from it.
 */
public class RelativeGuide {
    final int layout;
    final int gravity;
    final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    public int getLayout() {
        return layout;
    }

    public int getGravity() {
        return gravity;
    }

    public int getPadding() {
        return padding;
    }
}
