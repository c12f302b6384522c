// Stand-in for ViseUtils' bitmap helper (com.vise.utils, not served by Maven Central), under the obfuscated name
// the app calls: a(bitmap, recycle, height, width) cuts the bitmap to width x height from its top-left corner
// (no larger than the bitmap), recycling the source when asked.
package com.vise.utils.g;

import android.graphics.Bitmap;

public class b_2 {
    public static Bitmap a(Bitmap src, boolean recycle, int height, int width) {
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
