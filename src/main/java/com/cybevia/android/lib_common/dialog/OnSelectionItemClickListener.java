/*
 * Callback for a tapped selection item, giving the button and its list position.
 */
package com.cybevia.android.lib_common.dialog;

import android.widget.Button;

/**
 * 选择框条目点击
 */
public interface OnSelectionItemClickListener {
    void onItemClick(Button button, int position);
}
