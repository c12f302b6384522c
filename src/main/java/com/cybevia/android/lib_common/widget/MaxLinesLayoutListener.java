/*
 * Once registered on a TextView's view tree observer, it waits for the first layout, when
 * getLineCount is known. It then limits the view to maxLines with an end ellipsis, but only if the
 * text is longer.
 */
package com.cybevia.android.lib_common.widget;

import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * Once laid out, cuts the text to maxLines lines ending in "…", then stops listening.
 */
public class MaxLinesLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final TextView textView;
    private final int maxLines;

    public MaxLinesLayoutListener(TextView textView, int maxLines) {
        this.textView = textView;
        this.maxLines = maxLines;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first means the relayout that setMaxLines causes does not call it again.
        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (textView.getLineCount() > maxLines) {
            textView.setMaxLines(maxLines);
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
