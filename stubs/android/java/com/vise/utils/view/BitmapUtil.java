// Stand-in for ViseUtils (not served): bitmap helpers.
package com.vise.utils.view;

import android.graphics.Bitmap;

public class BitmapUtil {
    private BitmapUtil() {
    }

    /**
     * The part of source of the given size, taken from its bottom (fromTop false, e.g. below a status
     * bar) or its top, clamped to the source.
     */
    public static Bitmap cropBitmap(Bitmap source, boolean fromTop, int height, int width) {
        int w = Math.min(width, source.getWidth());
        int h = Math.min(height, source.getHeight());
        int y = fromTop ? 0 : source.getHeight() - h;
        return Bitmap.createBitmap(source, 0, y, w, h);
    }
}
