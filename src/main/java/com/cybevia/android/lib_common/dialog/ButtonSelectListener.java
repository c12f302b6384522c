/*
 * Callback that reports which Button was selected, along with its integer index.
 */
package com.cybevia.android.lib_common.dialog;

import android.widget.Button;

public interface ButtonSelectListener {

	void onButtonSelected(Button  button, int index);
}
