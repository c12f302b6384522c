/*
 * Immutable holder tying one keypad TextView to its key code and the text it enters. All three are
 * set once in the constructor and only read afterwards.
 */
package com.pelnotro.better.module_literacy.oral.bean;

import android.widget.TextView;

/**
 * Description：口算键盘的一个按键: its view, its key code and the text it types
 */
public class OralCalculationKeyBoardBean {
    private final TextView view;
    private final int resId;
    private final String resString;

    public OralCalculationKeyBoardBean(TextView view, int resId, String resString) {
        this.view = view;
        this.resId = resId;
        this.resString = resString;
    }

    public TextView getView() {
        return view;
    }

    public int getResId() {
        return resId;
    }

    public String getResString() {
        return resString;
    }
}
