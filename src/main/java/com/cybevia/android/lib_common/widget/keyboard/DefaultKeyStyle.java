/*
 * Supplies key styles for normal mode, keyed on each key's first code. The background is the key's
 * iconPreview or a shared pressed drawable. The delete key and three resource-defined keys get a
 * smaller text size. Text colors are fixed per code. Labels are never overridden, so drawKeys
 * keeps each key's own label.
 */
package com.cybevia.android.lib_common.widget.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;

import androidx.core.content.ContextCompat;

import com.cybevia.android.lib_common.R;

/**
 *
 * 正常模式响应key样式
 */
class DefaultKeyStyle implements BaseKeyboardView2.KeyStyleProvider {


    private final Context context;
    private final KeyboardHelper owner;

    DefaultKeyStyle(KeyboardHelper owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public Drawable getKeyDrawable(Keyboard.Key key) {
            // When the key has no iconPreview, the drawable is fetched from resources again on
            // every call.
            Drawable key_pressed = key.iconPreview != null ? key.iconPreview : ContextCompat.getDrawable(context, R.drawable.key_pressed);
        return key_pressed;
    }

    @Override
    public Float getKeyTextSize(Keyboard.Key key) {
        // Only codes[0] is compared. -5 is Keyboard.KEYCODE_DELETE, and the other three codes come
        // from integer resources. Those keys get dp2px of 20dp and every other key gets dp2px of
        // 24dp.
        if(key.codes[0] == context.getResources().getInteger(R.integer.right_keyboard) ||  key.codes[0] == -5
            || key.codes[0] == context.getResources().getInteger(R.integer.wrong_keyboard)
                || key.codes[0] == context.getResources().getInteger(R.integer.numerator_denominator_keyboard) ){
            return owner.dp2px(context, 20f);
        }
        return owner.dp2px(context, 24f);
    }

    @Override
    public Integer getKeyTextColor(Keyboard.Key key) {
        // Each branch parses a fixed ARGB literal on every call; the fraction key and delete key
        // get their own colors, and all other keys share one.
        if(key.codes[0] == context.getResources().getInteger(R.integer.numerator_denominator_keyboard) ){//分数键
            return Color.parseColor("#FF59B100");
        }else if(key.codes[0] == -5 ){//删除键
            return Color.parseColor("#FFFF4646");
        }else {
            return Color.parseColor("#FF0064AA");
        }
    }

    @Override
    public CharSequence getKeyLabel(Keyboard.Key key) {
        return null;
    }
}
