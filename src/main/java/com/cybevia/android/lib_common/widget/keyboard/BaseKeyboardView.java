/*
 * Draws keys with per-key styles taken from the attached keyboard's style provider, on top of the
 * platform KeyboardView's normal drawing. Each constructor copies the parent's private style
 * fields into local fields by reflection through getFieldValue. onDraw first checks that the
 * keyboard is a BaseKeyboardView2 with a non-null KeyStyleProvider. If so, it reads the parent's
 * clip rect and invalidated key, lets the parent paint, and then repaints the keys with drawKeys.
 * In drawKeys, a null result from any provider method falls back to the parent's copied value or
 * to the key's own label.
 */
package com.cybevia.android.lib_common.widget.keyboard;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.List;

public class BaseKeyboardView extends android.inputmethodservice.KeyboardView {

    private static final String TAG = "BaseKeyboardView";

    /**
     * keyTextColor is the fallback color whenever the provider returns null for a key. keyTextSize
     * is the fallback size for one-character labels and for any label on a key with two or more
     * codes.
     */
    private int keyTextSize, keyTextColor;

    /**
     * Applied as a zero-offset shadow to every label drawn by drawKeys, together with shadowColor.
     */
    private float shadowRadius;

    /**
     * 阴影的颜色
     */
    private int shadowColor;

    /**
     * Fallback size for labels longer than one character on keys with fewer than two codes, used
     * when the provider gives no size.
     */
    private int labelTextSize;
    /**
     * Background used when the provider's getKeyDrawable returns null for a key.
     */
    private Drawable keyBackground;
    // 存放剪切区域的矩形（有效重绘区域）
    private Rect clipRegion;
    // 需要单独重绘的键
    private Keyboard.Key invalidatedKey;

    public BaseKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super(...) returns, so the fields copied are the ones the parent constructor
        // has already set.
        loadStyleFields(context,attrs,0,0);
    }

    /**
     * Reads the parent's private fields by name; context, attrs and the style arguments are not
     * used here. The Integer and Float casts unbox the values, so each named field has to be found
     * and hold that type.
     */
    private void loadStyleFields(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        keyBackground = (Drawable) getFieldValue(this,"mKeyBackground");//背景样式
        labelTextSize = (Integer) getFieldValue(this,"mLabelTextSize");//label键文字大小
        keyTextSize = (Integer) getFieldValue(this,"mKeyTextSize");//key键文字的大小
        keyTextColor= (Integer) getFieldValue(this,"mKeyTextColor");//按键文字颜色
        shadowColor = (Integer) getFieldValue(this,"mShadowColor");//阴影的颜色

        shadowRadius = (Float) getFieldValue(this,"mShadowRadius");//label文字阴影的半径
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // Any of these three cases falls back to plain parent drawing. drawKeys casts
        // getKeyboard() to BaseKeyboardView2 and calls the provider without checks, so this guard
        // is what keeps those calls valid.
        if (getKeyboard() == null || !(getKeyboard() instanceof BaseKeyboardView2) || ((BaseKeyboardView2) getKeyboard()).getKeyStyleProvider() == null) {
            Log.e(TAG, "");
            super.onDraw(canvas);
            return;
        }
        // Both values are read before super.onDraw, so they are captured before the parent's
        // drawing runs.
        clipRegion = (Rect) getFieldValue(this,"mClipRegion");
        invalidatedKey = (Keyboard.Key) getFieldValue(this,"mInvalidatedKey");
        super.onDraw(canvas);
        // Drawn after the parent has painted, so the provider-styled keys end up on top.
        drawKeys(canvas);
    }

    public BaseKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadStyleFields(context,attrs,defStyleAttr,0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseKeyboardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadStyleFields(context,attrs,defStyleAttr,defStyleRes);
    }


    /**
     * Repaints either every key or only the invalidated key. Single-key mode is used when the
     * canvas clip fits that key. For each key drawn, it picks the background, label, size and
     * color from the provider with fallbacks. It then shifts the canvas to the key origin (key
     * position plus view padding), draws, and shifts back so the next key starts from the view
     * origin.
     */
    private void drawKeys(Canvas canvas) {
        // The parent's Paint and key padding rect are shared objects; text size, typeface, color
        // and shadow are reset on them for every key drawn.
        Paint mPaint = (Paint) getFieldValue(this,"mPaint");
        Rect mPadding = (Rect) getFieldValue(this, "mPadding");
        mPaint.setColor(keyTextColor);
        final int kbdPaddingLeft = getPaddingLeft();
        final int kbdPaddingTop = getPaddingTop();
        final Rect clipRegion = this.clipRegion;
        final Keyboard.Key invalidKey = this.invalidatedKey;
        boolean drawSingleKey = false;
        // getClipBounds fills clipRegion in place and returns false for an empty clip; in that
        // case drawSingleKey stays false and all keys are drawn.
        if (invalidKey != null && canvas.getClipBounds(clipRegion)) {

            // Each side allows one pixel of slack. For a key at x=10 with width 50 and zero
            // padding, a clip whose left is at least 9 and whose right is at most 61 counts as
            // fitting that key.
            if (invalidKey.x + kbdPaddingLeft - 1 <= clipRegion.left &&
                    invalidKey.y + kbdPaddingTop - 1 <= clipRegion.top &&
                    invalidKey.x + invalidKey.width + kbdPaddingLeft + 1 >= clipRegion.right &&
                    invalidKey.y + invalidKey.height + kbdPaddingTop + 1 >= clipRegion.bottom) {
                drawSingleKey = true;
            }
        }
        ((BaseKeyboardView2) getKeyboard()).getEditText();
        BaseKeyboardView2.KeyStyleProvider styleProvider = ((BaseKeyboardView2) getKeyboard()).getKeyStyleProvider();
        final List<Keyboard.Key> keys = getKeyboard().getKeys();
        final int keyCount = keys.size();
        for (int i = 0; i < keyCount; i++) {
            Keyboard.Key key = keys.get(i);
            // Compares by reference, so in single-key mode only the invalidated key object is
            // drawn.
            if (!drawSingleKey || invalidKey == key) {
                Drawable keyBackgroundDrawable = styleProvider.getKeyDrawable(key);
                if (keyBackgroundDrawable == null)
                    keyBackgroundDrawable = keyBackground;
                // The key's current state, such as pressed, is applied before drawing so a
                // state-based drawable shows the matching look.
                keyBackgroundDrawable.setState(key.getCurrentDrawableState());
                CharSequence label = styleProvider.getKeyLabel(key);
                if (label == null) {
                    label = key.label;
                }
                // Only labels shorter than three characters that start in lowercase change case,
                // and only while the keyboard is shifted.
                String labelString = label == null ? null : applyShiftCase(label).toString();
                // The origin is always 0,0 here, so bounds.right and bounds.bottom equal the
                // current width and height; bounds are reset only when the key size differs.
                final Rect bounds = keyBackgroundDrawable.getBounds();
                if (key.width != bounds.right ||
                        key.height != bounds.bottom) {
                    keyBackgroundDrawable.setBounds(0, 0, key.width, key.height);
                }
                // Key coordinates are relative to the keyboard, so the view padding is added to
                // reach view coordinates.
                canvas.translate(key.x + kbdPaddingLeft, key.y + kbdPaddingTop);
                keyBackgroundDrawable.draw(canvas);

                if (labelString != null) {
                    // A provider size wins. Otherwise a label such as "Done" on a one-code key
                    // gets labelTextSize, while "a", or any label on a key with two or more codes,
                    // gets keyTextSize.
                    Float keyTextSize2 = styleProvider.getKeyTextSize(key);
                    if (keyTextSize2 != null) {
                        mPaint.setTextSize(keyTextSize2);
                        mPaint.setTypeface(Typeface.DEFAULT);
                    } else {
                        // For characters, use large font. For labels like "Done", use small font.
                        if (labelString.length() > 1 && key.codes.length < 2) {
                            mPaint.setTextSize(labelTextSize);
                            mPaint.setTypeface(Typeface.DEFAULT);
                        } else {
                            mPaint.setTextSize(keyTextSize);
                            mPaint.setTypeface(Typeface.DEFAULT);
                        }
                    }
                    // This local shadows the field; the field value is reached through
                    // this.keyTextColor in the else branch.
                    Integer keyTextColor = styleProvider.getKeyTextColor(key);
                    if (keyTextColor != null) {
                        mPaint.setColor(keyTextColor);
                    } else {
                        mPaint.setColor(this.keyTextColor);
                    }

                    mPaint.setShadowLayer(this.shadowRadius, 0, 0, this.shadowColor);

                    // x is the midpoint of the width inside the padding. y is the vertical
                    // midpoint plus half of (text size minus descent), which sets the baseline.
                    // Example: height 60, zero padding, size 24, descent 6 gives 30 + 9 = 39.
                    canvas.drawText(labelString,
                            (key.width - mPadding.left - mPadding.right) / 2
                                    + mPadding.left,
                            (key.height - mPadding.top - mPadding.bottom) / 2
                                    + (mPaint.getTextSize() - mPaint.descent()) / 2
                                    + mPadding.top,
                            mPaint);
                    // Turn off drop shadow

                    mPaint.setShadowLayer(0, 0, 0, 0);
                } else if (key.icon != null) {
                    // An icon is drawn only when the key has no label. Its intrinsic size is
                    // centered in the padded area: a width of 60 with zero padding and a 24-pixel
                    // icon gives x = 18.
                    final int drawableX = (key.width - mPadding.left - mPadding.right
                            - key.icon.getIntrinsicWidth()) / 2 + mPadding.left;
                    final int drawableY = (key.height - mPadding.top - mPadding.bottom
                            - key.icon.getIntrinsicHeight()) / 2 + mPadding.top;
                    canvas.translate(drawableX, drawableY);
                    key.icon.setBounds(0, 0,
                            key.icon.getIntrinsicWidth(), key.icon.getIntrinsicHeight());
                    key.icon.draw(canvas);
                    // Undoes the icon offset so the key translation below returns the canvas
                    // exactly to the view origin.
                    canvas.translate(-drawableX, -drawableY);
                }
                // Reverses the key translation.
                canvas.translate(-key.x - kbdPaddingLeft, -key.y - kbdPaddingTop);
            }
        }
        // Clears the local copy only; onDraw reads the parent's field again on each call.
        invalidatedKey = null;
    }

    /**
     * Upper-cases, in the default locale, labels of one or two characters whose first character is
     * lowercase while the keyboard is shifted. For example "ab" becomes "AB", while "abc" is
     * returned unchanged.
     */
    private CharSequence applyShiftCase(CharSequence label) {
        if (getKeyboard().isShifted() && label != null && label.length() < 3
                && Character.isLowerCase(label.charAt(0))) {
            label = label.toString().toUpperCase();
        }
        return label;
    }

    /**
     * 通过对象的类及其父类递归查找获取指定成员变量的值
     *
     * @param object    目标对象
     * @param fieldName 成员变量名
     * @return If failed, null will be return.
     */
    public static Object getFieldValue(Object object, String fieldName) {
        // A null object or an empty name returns null without searching.
        if (object == null || TextUtils.isEmpty(fieldName)) {
            return null;
        }
        Class<?> sourceClass = object.getClass();

        Class<?> tempClass = sourceClass;
        // Walks from the runtime class up toward Object, so private fields declared in the
        // platform KeyboardView are found from this subclass. Any exception, whether the field is
        // missing or access fails, moves the search to the next superclass.
        while (tempClass != Object.class) {
            try {
                Field field = tempClass.getDeclaredField(fieldName);
                // Needed because the fields read here are private to the class that declares them.
                field.setAccessible(true);
                return field.get(object);
            } catch (Exception e) {
                tempClass = tempClass.getSuperclass();
            }
        }
        // Reached only when no class below Object yields the field.
        Log.e("reflect", "get field "+fieldName+" not found in "+sourceClass.getName());
        return null;
    }
}
