/*
 * Draws the scan overlay for the ZXing barcode view: four corner brackets on the framing rect, a
 * dimmed mask outside it, and either the result bitmap or an animated gradient scan line plus
 * possible result points. Each onDraw moves the line one step and then posts a delayed redraw of
 * only the framing rect, so the animation loops at about one frame per ANIMATION_DELAY ms while
 * the rect exists.
 */
package com.cybevia.android.lib_common.capture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.ArrayList;
import java.util.List;

public class CustomViewfinderView extends ViewfinderView {

    // 刷新间隔
    public static final long ANIMATION_DELAY = 16;

    // 4个角的长度占的比例
    public float cornerRatio = 0.1f;

    // 四角宽度
    public float cornerThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    // 四角颜色
    public int cornerColor = 0xFFFFFFFF;

    public LinearGradient gradient;
    public float[] gradientPositions;
    public int[] gradientColors;

    // 扫描线当前位置
    public int scanLinePos = 0;
    // 线的高度
    public float scanLineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    // 扫描线每帧移动的距离
    public float scanLineStep = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());

    public CustomViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        gradientPositions = new float[]{0f, 0.5f, 1f};
        // Transparent, opaque white, transparent from left to right, so the scan line fades out at
        // both ends.
        gradientColors = new int[]{0x00FFFFFF, 0xFFFFFFFF, 0x00FFFFFF};
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The ZXing base class fills framingRect and previewSize here from the camera preview.
        refreshSizes();

        // Draws nothing until the frame rect and the preview size exist. In that case no redraw is scheduled from here
        // either.
        if (framingRect == null || previewSize == null) {
            return;
        }
        int scrollAreaWidth = canvas.getWidth();
        int scrollAreaHeight = canvas.getHeight();

        // 设置画笔颜色为四角颜色
        paint.setColor(cornerColor);

        // Arm lengths scale with each frame side separately, so a non-square frame gets unequal
        // horizontal and vertical arms.
        float scanCornerWidth = framingRect.width() * cornerRatio;
        float scanCornerHeight = framingRect.height() * cornerRatio;

        // 左上角
        canvas.drawRect(framingRect.left, framingRect.top, framingRect.left + scanCornerWidth, framingRect.top + cornerThickness, paint);
        canvas.drawRect(framingRect.left, framingRect.top, framingRect.left + cornerThickness, framingRect.top + scanCornerHeight, paint);

        // 右上角
        canvas.drawRect(framingRect.right - scanCornerWidth, framingRect.top, framingRect.right, framingRect.top + cornerThickness, paint);
        canvas.drawRect(framingRect.right - cornerThickness, framingRect.top, framingRect.right, framingRect.top + scanCornerHeight, paint);

        // 左下角
        canvas.drawRect(framingRect.left, framingRect.bottom - cornerThickness, framingRect.left + scanCornerWidth, framingRect.bottom, paint);
        canvas.drawRect(framingRect.left, framingRect.bottom - scanCornerHeight, framingRect.left + cornerThickness, framingRect.bottom, paint);

        // 右下角
        canvas.drawRect(framingRect.right - scanCornerWidth, framingRect.bottom - cornerThickness, framingRect.right, framingRect.bottom, paint);
        canvas.drawRect(framingRect.right - cornerThickness, framingRect.bottom - scanCornerHeight, framingRect.right, framingRect.bottom, paint);

        // The mask uses resultColor once a result bitmap exists, otherwise maskColor.
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // 画扫码框外的阴影部分，共四个部分
        canvas.drawRect(0, 0, scrollAreaWidth, framingRect.top, paint);
        // The side and bottom strips start one pixel past the frame's right and bottom edges, so
        // the mask leaves those edge rows uncovered.
        canvas.drawRect(0, framingRect.top, framingRect.left, framingRect.bottom + 1, paint);
        canvas.drawRect(framingRect.right + 1, framingRect.top, scrollAreaWidth, framingRect.bottom + 1, paint);
        canvas.drawRect(0, framingRect.bottom + 1, scrollAreaWidth, scrollAreaHeight, paint);

        if (resultBitmap != null) {
            // 若有二维码结果的Bitmap，在扫取成功的范围内画出该Bitmap
            paint.setAlpha(160);
            // Passing null as the source rect draws the whole bitmap scaled into the framing rect
            // at alpha 160.
            canvas.drawBitmap(resultBitmap, null, framingRect, paint);
        } else {
            // 线的移动
            scanLinePos += scanLineStep;
            // Wraps the line back to the top once it passes the frame height; a 300 px tall frame
            // with an 8 px step wraps after 38 frames.
            if (scanLinePos > framingRect.height()) {
                scanLinePos = 0;
            }

            gradient = new LinearGradient(framingRect.left, framingRect.top + scanLinePos,
                    framingRect.right, framingRect.top + scanLinePos,
                    gradientColors, gradientPositions, Shader.TileMode.CLAMP);
            // The shader must be cleared after drawing the line, or the mask and corners on the
            // next frame would be painted with the gradient.
            paint.setShader(gradient);

            canvas.drawRect(framingRect.left, framingRect.top + scanLinePos,
                    framingRect.right, framingRect.top + scanLinePos + scanLineHeight, paint);

            paint.setShader(null);

            // Maps preview coordinates into the frame: with a 600 px frame and a 1200 px preview,
            // scaleX is 0.5 and a point at x=400 lands 200 px right of the frame's left edge.
            float scaleX = framingRect.width() / (float) previewSize.width;
            float scaleY = framingRect.height() / (float) previewSize.height;

            List<ResultPoint> currentPossible = possibleResultPoints;
            List<ResultPoint> currentLast = lastPossibleResultPoints;
            int frameLeft = framingRect.left;
            int frameTop = framingRect.top;
            // Each frame the current points become the "last" set and a fresh list collects new
            // ones; an empty current set drops the last set too.
            if (currentPossible.isEmpty()) {
                lastPossibleResultPoints = null;
            } else {
                possibleResultPoints = new ArrayList<>(5);
                lastPossibleResultPoints = currentPossible;
                paint.setAlpha(160);
                paint.setColor(resultPointColor);
                for (ResultPoint point : currentPossible) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                            frameTop + (int) (point.getY() * scaleY),
                            6.0f, paint);
                }
            }
            // The previous frame's points are drawn smaller and fainter (radius 3, alpha 80) than
            // the current ones (radius 6, alpha 160).
            if (currentLast != null) {
                paint.setAlpha(80);
                paint.setColor(resultPointColor);
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                            frameTop + (int) (point.getY() * scaleY),
                            3.0f, paint);
                }
            }

        }

        // 只刷新扫描框的内容，其他地方不刷新
        postInvalidateDelayed(ANIMATION_DELAY, framingRect.left, framingRect.top, framingRect.right, framingRect.bottom);

    }
}
