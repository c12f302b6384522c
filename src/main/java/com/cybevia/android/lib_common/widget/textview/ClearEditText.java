/*
 * EditText that shows a clear icon as its right compound drawable only while it has focus and
 * holds text, and empties the text when a touch is released over that icon. The view registers
 * itself as its own focus listener and text watcher. The hasFocus field, set on each focus change,
 * decides whether a text edit may show the icon.
 */
package com.cybevia.android.lib_common.widget.textview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.utils.LogUtils;

/**
 * 可清除的EditText
 */

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable clearIcon;
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon(context);
    }

    private void initClearIcon(Context context) {
        // A right drawable set in XML is used if present, otherwise the default icon; explicit
        // bounds are required because setCompoundDrawables draws with the drawable's current
        // bounds.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.icon_clear);
        }
        clearIcon.setBounds(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.dp_44), context.getResources().getDimensionPixelOffset(R.dimen.dp_44));
        setClearIconVisible(false);

        // A View keeps a single focus listener, so a later setOnFocusChangeListener call would
        // stop the icon from following focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);

    }

    /**
     * After this call the icon changes only on focus changes, not while typing.
     */
    public void detachTextWatcher() {

        removeTextChangedListener(this);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable drawable = getCompoundDrawables()[2];

            //如果右边没有图片，不再处理
            if (drawable == null)
                return super.onTouchEvent(event);
            // totalPaddingRight includes the drawable and its padding, so this range is the strip
            // the icon occupies. Clearing fires onTextChanged, which hides the icon, and the event
            // still reaches super.
            if (event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight())
                this.setText("");
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        this.hasFocus = hasFocus;

        LogUtils.log("onFocusChange");
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);

        } else {
            setClearIconVisible(false);
        }

    }


    public void setClearIconVisible(boolean visible) {

        Drawable right = visible ? clearIcon : null;
        // The left, top and bottom drawables are kept as they are; only the right slot changes.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                right, getCompoundDrawables()[3]);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count){

        // Only while focused, so text set on an unfocused field does not bring the icon back.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
