// Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind, not served by Maven Central), under the
// short names its callers use: b(l1,l2,l3)/a(l1,l2)/a(l1) set linked lists, l() show, b() dismiss, d() dialog,
// a(id) find a view. The custom layout's WheelViews (in layout order) are the wheels; turning one refills the
// wheels below it and tells the change listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Nothing in this stub calls the builder's select listener, so a confirmed choice is never
 * reported, whereas the library reports it through that listener.
 */
public class OptionsPickerView {
    private final OptionsPickerBuilder options;
    private final View root;
    private final Dialog dialog;
    private final List<WheelView> wheels = new ArrayList<>();
    private List<?> list1 = Collections.emptyList();
    private List<? extends List<?>> list2;
    private List<? extends List<? extends List<?>>> list3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.options = builder;
        root = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null, false);
        findWheels(root);
        for (int i = 0; i < wheels.size(); i++) {
            WheelView w = wheels.get(i);
            w.setTextColor(builder.textColorCenter);
            w.setTextSizeSp(builder.textSize);
            final int level = i;
            w.setOnItemSelectedListener(index -> onWheelTurned(level));
        }
        if (builder.customListener != null) builder.customListener.customLayout(root);
        // The picker is always a cancelable, untitled Dialog, even when the builder's dialog flag
        // is false; in that case the library instead lays the picker over the activity's content,
        // and d() returns null there.
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(true);
    }

    private void findWheels(View v) {
        if (v instanceof WheelView) {
            wheels.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) findWheels(g.getChildAt(i));
        }
    }

    public void a(List<?> options1) {
        b(options1, null, null);
    }

    public void a(List<?> options1, List<? extends List<?>> options2) {
        b(options1, options2, null);
    }

    public void b(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        list1 = options1 == null ? Collections.emptyList() : options1;
        list2 = options2;
        list3 = options3;
        int[] start = {options.option1, options.option2, options.option3};
        for (int level = 0; level < wheels.size(); level++) {
            List<?> items = items(level);
            wheels.get(level).setItems(items);
            wheels.get(level).setCurrentItem(start[level]);
            wheels.get(level).setVisibility(items == null ? View.GONE : View.VISIBLE);
        }
    }

    /** The items of one level under the current selection above it; null when the level is unused. */
    private List<?> items(int level) {
        int i1 = wheels.get(0).getCurrentItem();
        if (level == 0) return list1;
        if (level == 1) return list2 == null ? null : i1 < list2.size() ? list2.get(i1) : Collections.emptyList();
        if (level == 2 && list3 != null) {
            int i2 = wheels.get(1).getCurrentItem();
            List<? extends List<?>> l = i1 < list3.size() ? list3.get(i1) : Collections.emptyList();
            return i2 < l.size() ? l.get(i2) : Collections.emptyList();
        }
        return null;
    }

    private void onWheelTurned(int level) {
        for (int lower = level + 1; lower < wheels.size(); lower++) {
            List<?> items = items(lower);
            if (items == null) break;
            wheels.get(lower).setItems(items);
            wheels.get(lower).setCurrentItem(options.restoreItem ? 0 : wheels.get(lower).getCurrentItem());
        }
        if (options.changeListener != null) {
            options.changeListener.onOptionsSelectChanged(current(0), current(1), current(2));
        }
    }

    private int current(int level) {
        return level < wheels.size() ? wheels.get(level).getCurrentItem() : 0;
    }

    /** Shows the picker. */
    public void l() {
        dialog.show();
    }

    /** Dismisses the picker. */
    public void b() {
        dialog.dismiss();
    }

    public Dialog d() {
        return dialog;
    }

    public View a(int id) {
        return root.findViewById(id);
    }
}
