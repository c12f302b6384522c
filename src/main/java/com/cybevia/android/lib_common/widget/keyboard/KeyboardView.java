/*
 * A compound view that inflates a layout holding a hidden EditText, the custom-drawn key view and
 * a container, and hands them to package code through protected getters. Every constructor
 * inflates the same layout straight into this LinearLayout.
 */
package com.cybevia.android.lib_common.widget.keyboard;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.cybevia.android.lib_common.R;

public class KeyboardView extends LinearLayout {

    protected static final String TAG = "KeyboardView";


    private EditText editText;

    private BaseKeyboardView baseKeyboardView;
    private LinearLayout keyboardContainer;

    public KeyboardView(Context context) {
        super(context);
        initViews(context);
    }


    private void initViews(Context context) {
        // Passing attachToRoot as true adds the inflated children to this view and returns this,
        // so the lookups below search these children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_recycler_keyboard_view, this, true);
        editText = rootView.findViewById(R.id.hide_edittext);
        // The view with id keyboard_view has to be a BaseKeyboardView; the generic findViewById
        // performs the cast on assignment.
        baseKeyboardView = rootView.findViewById(R.id.keyboard_view);
        keyboardContainer = rootView.findViewById(R.id.keyboard_container);
    }

    protected BaseKeyboardView getBaseKeyboardView() {
        return baseKeyboardView;
    }

    protected EditText getEditText() {
        return editText;
    }

    protected LinearLayout getKeyboardViewContainer() {
        return keyboardContainer;
    }


    public KeyboardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public KeyboardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }


}
