// Stand-in for Android-PickerView's WheelView (com.contrarywind, not served by Maven Central): a wheel of text
// items, handed on to Android's NumberPicker.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import java.util.List;

public class WheelView extends NumberPicker {
    public enum DividerType {FILL, WRAP, CIRCLE}

    /** Told the new index after the user turns the wheel. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    /** Shows the items (their toString); an empty list shows one blank row. */
    public void setItems(List<?> items) {
        setDisplayedValues(null);
        int n = items == null ? 0 : items.size();
        String[] names = new String[Math.max(n, 1)];
        names[0] = "";
        for (int i = 0; i < n; i++) names[i] = String.valueOf(items.get(i));
        setMinValue(0);
        setMaxValue(names.length - 1);
        setDisplayedValues(names);
        setEnabled(n > 0);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(Math.max(0, Math.min(index, getMaxValue())));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        setOnValueChangedListener(l == null ? null : (picker, oldVal, newVal) -> l.onItemSelected(newVal));
    }

    public void setTextSizeSp(float sp) {
        setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
    }
}
