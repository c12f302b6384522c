package com.cybevia.android.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 图文混排的文字 (a text view; the image beside it is a sibling in the layout).
 */
public class MixtureTextView extends AppCompatTextView {

    public MixtureTextView(Context context) {
        this(context, null);
    }

    public MixtureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
