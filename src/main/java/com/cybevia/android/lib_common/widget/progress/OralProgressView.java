package com.cybevia.android.lib_common.widget.progress;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 口算答题进度: the bar of questions answered out of the question count.
 */
public class OralProgressView extends SpringProgressView {

    public OralProgressView(Context context) {
        this(context, null);
    }

    public OralProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillColor = 0xFFFFB525;
    }
}
