/*
 * Handles only key code 46, the '.' character, and returns false for every other code so the text
 * is left alone. The dot is swallowed without an edit when dotEnabled is false or the text already
 * holds a '.'. Otherwise it goes in at the cursor, or as "0." when the cursor is at position 0.
 */
package com.cybevia.android.lib_common.widget.keyboard;

import android.content.Context;
import android.text.Editable;

public class OralKeyboardView extends BaseKeyboardView2 {
    protected static final String TAG = "OralKeyboardView";

    public OralKeyboardView(Context context, int layout) {
        super(context, layout);
    }

    public OralKeyboardView(Context context, int layout, int digitalCount) {
        super(context, layout, digitalCount);
    }

    public OralKeyboardView(Context context, int layout, int modelResId, int screenWidth, int screenHeight) {
        super(context, layout, modelResId, screenWidth, screenHeight);
    }

    public OralKeyboardView(Context context, int layout, CharSequence charSequence, int screenWidth, int screenHeight) {
        super(context, layout, charSequence, screenWidth, screenHeight);
    }

    /**
     * When false, the dot key is still consumed, so it can neither reach other handling nor change
     * the text.
     */
    private boolean dotEnabled = true;

    public void setDotEnabled(boolean enabled) {
        this.dotEnabled = enabled;
    }

    @Override
    public boolean handleKey(int primaryCode) {
        Editable editable = getEditText().getText();
        int start = getEditText().getSelectionStart();
        if (primaryCode == 46) {
            if (!dotEnabled) {
                return true;
            }
            // At most one dot per value: if the whole text already contains one, the key is
            // consumed with no edit, wherever the cursor is.
            if (!editable.toString().contains(".")) {
                if (start > 0) {
                    editable.insert(start, Character.toString((char) primaryCode));
                } else {
                    // At position 0 a leading zero is added so the value never starts with a bare
                    // dot, e.g. "5" becomes "0.5" and empty text becomes "0.".
                    editable.insert(start, "0" + (char) primaryCode);
                }
            }
            return true;
        } else {
            return false;
        }
    }
}
