/*
 * Supplies key styles with a mode flag, keyed on each key's first code. The fraction key (the
 * numerator_denominator_keyboard code) gets a background and text color chosen by useNightIcon.
 * The delete key and other keys use fixed colors. Size rules match DefaultKeyStyle, and labels are
 * never overridden.
 */
package com.cybevia.android.lib_common.widget.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;

import androidx.core.content.ContextCompat;

import com.cybevia.android.lib_common.R;

/**
 * 夜间响应key样式
 */
class NightKeyStyle implements BaseKeyboardView2.KeyStyleProvider {

    private final Context context;
    private final KeyboardHelper owner;
    /**
     * Applies only to the fraction key. True picks key_nm_pressed with a fixed color; false picks
     * keyboard_nm_icon with white text.
     */
    private final boolean useNightIcon;

    NightKeyStyle(KeyboardHelper owner, Context context, boolean isNightMode) {
        this.owner = owner;
        this.context = context;
        this.useNightIcon = isNightMode;
    }


    @Override
    public Drawable getKeyDrawable(Keyboard.Key key) {
        // The fraction-key check appears in both branches, so that key ignores its iconPreview.
        // Other keys use iconPreview when it is set, and otherwise a freshly loaded pressed
        // drawable.
        if (key.iconPreview != null) {
            if (key.codes[0] == context.getResources().getInteger(R.integer.numerator_denominator_keyboard)) {//分数
                Drawable key_nm_pressed = ContextCompat.getDrawable(context, useNightIcon ? R.drawable.key_nm_pressed : R.drawable.keyboard_nm_icon);
                return key_nm_pressed;
            } else {
                return key.iconPreview;
            }
        } else {
            if (key.codes[0] == context.getResources().getInteger(R.integer.numerator_denominator_keyboard)) {//分数
                Drawable key_nm_pressed = ContextCompat.getDrawable(context, useNightIcon ? R.drawable.key_nm_pressed : R.drawable.keyboard_nm_icon);
                return key_nm_pressed;
            } else {
                Drawable key_pressed = ContextCompat.getDrawable(context, R.drawable.key_pressed);
                return key_pressed;
            }
        }
    }

    @Override
    public Float getKeyTextSize(Keyboard.Key key) {
        // The delete key (-5) and the three resource-defined keys get dp2px of 20dp; every other
        // key gets 24dp.
        if (key.codes[0] == context.getResources().getInteger(R.integer.right_keyboard) || key.codes[0] == -5
                || key.codes[0] == context.getResources().getInteger(R.integer.wrong_keyboard)
                || key.codes[0] == context.getResources().getInteger(R.integer.numerator_denominator_keyboard)) {
            return owner.dp2px(context, 20f);
        }
        return owner.dp2px(context, 24f);
    }

    @Override
    public Integer getKeyTextColor(Keyboard.Key key) {
        // Only the fraction key's color depends on useNightIcon; the delete key and all other keys
        // get fixed colors regardless of the flag.
        if (key.codes[0] == context.getResources().getInteger(R.integer.numerator_denominator_keyboard)) {//分数键
            if (useNightIcon) {
                return Color.parseColor("#FF59B100");
            } else {
                return Color.WHITE;
            }
        } else if (key.codes[0] == -5) {//删除键
            return Color.parseColor("#FFFF4646");
        } else {
            return Color.parseColor("#FF0064AA");
        }
    }

    @Override
    public CharSequence getKeyLabel(Keyboard.Key key) {
        // Returning null makes drawKeys fall back to the key's own label.
        return null;
    }
}
