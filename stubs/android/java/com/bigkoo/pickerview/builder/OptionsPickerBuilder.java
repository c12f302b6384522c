// Stand-in for Android-PickerView's OptionsPickerBuilder (com.contrarywind, not served by Maven Central), under
// the short method names its callers use: a(layout, CustomListener) layout, a(listener) change listener, e(color)
// divider colour, a(float) line spacing, k/l(color) centre/outer text colour, f(n) visible rows, d(sp) text size,
// a(i[,j[,k]])/h(i) first selection, c(bool) restore items, e(bool) as dialog, a() build.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;

public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener selectListener;
    public OnOptionsSelectChangeListener changeListener;
    public int layoutRes;
    public CustomListener customListener;
    /**
     * OptionsPickerView reads only layoutRes, customListener, changeListener, textColorCenter,
     * textSize, option1 to option3 and restoreItem. The divider type and colour, line spacing,
     * outer text colour, visible row count and dialog flag are stored but never applied, whereas
     * the library draws and places the picker with them.
     */
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public int dividerColor;
    public float lineSpacing = 1.6f;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int visibleCount = 7;
    public int textSize = 18;
    public int option1, option2, option3;
    public boolean restoreItem;
    public boolean dialog;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public OptionsPickerBuilder a(int layoutRes, CustomListener listener) {
        this.layoutRes = layoutRes;
        this.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder a(OnOptionsSelectChangeListener listener) {
        this.changeListener = listener;
        return this;
    }

    public OptionsPickerBuilder setDividerType(WheelView.DividerType type) {
        this.dividerType = type;
        return this;
    }

    public OptionsPickerBuilder e(int color) {
        this.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder a(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        return this;
    }

    public OptionsPickerBuilder k(int color) {
        this.textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder l(int color) {
        this.textColorOut = color;
        return this;
    }

    public OptionsPickerBuilder f(int count) {
        this.visibleCount = count;
        return this;
    }

    public OptionsPickerBuilder d(int sp) {
        this.textSize = sp;
        return this;
    }

    public OptionsPickerBuilder h(int option1) {
        this.option1 = option1;
        return this;
    }

    public OptionsPickerBuilder a(int option1, int option2) {
        this.option1 = option1;
        this.option2 = option2;
        return this;
    }

    public OptionsPickerBuilder a(int option1, int option2, int option3) {
        this.option3 = option3;
        return a(option1, option2);
    }

    public OptionsPickerBuilder c(boolean restoreItem) {
        this.restoreItem = restoreItem;
        return this;
    }

    public OptionsPickerBuilder e(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    public OptionsPickerView a() {
        return new OptionsPickerView(this);
    }
}
