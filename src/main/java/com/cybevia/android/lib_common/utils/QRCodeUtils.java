/*
 * Encodes text with ZXing's QRCodeWriter into a 400 × 400 bit matrix and turns it into black and
 * white ARGB pixels. When a logo is given, a scaled copy is drawn over the centre.
 */
package com.cybevia.android.lib_common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码: the QR code of a text as a bitmap, with an optional logo in its middle.
 */
public class QRCodeUtils {
    private static final int SIZE = 400;

    private QRCodeUtils() {
    }

    public static Bitmap createQRCodeBitmap(String content, Bitmap logo) {
        // Null or empty content gives null without trying to encode.
        if (content == null || content.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII text, such as Chinese, be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A margin of one module keeps a thin white border around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Pixels are stored row by row: pixel (x, y) lands at y * 400 + x.
                pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // createBitmap from an int array gives an immutable bitmap, so it is copied into a mutable
        // one that the Canvas below can draw on.
        Bitmap bitmap = Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
        if (logo != null) {
            // The logo is 400 / 5 = 80 px square, drawn at (400 − 80) / 2 = 160 on both axes so it
            // sits in the centre.
            int logoSize = SIZE / 5;
            Bitmap scaled = Bitmap.createScaledBitmap(logo, logoSize, logoSize, true);
            new Canvas(bitmap).drawBitmap(scaled, (SIZE - logoSize) / 2f, (SIZE - logoSize) / 2f, null);
        }
        return bitmap;
    }
}
