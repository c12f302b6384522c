// Stand-in for ViseUtils' BitmapUtil (not served by Maven Central): createBitmapThumbnail(bitmap, recycle, height,
// width) cuts the bitmap to width x height from its top-left corner (no larger than the bitmap), recycling the
// source when asked.
package com.vise.utils.view;

import android.graphics.Bitmap;

public class BitmapUtil {
    public static Bitmap createBitmapThumbnail(Bitmap src, boolean recycle, int height, int width) {
        if (src == null) {
            return null;
        }
        int w = Math.max(1, Math.min(width, src.getWidth()));
        int h = Math.max(1, Math.min(height, src.getHeight()));
        Bitmap out = Bitmap.createBitmap(src, 0, 0, w, h);
        if (recycle && out != src) {
            src.recycle();
        }
        return out;
    }
}
