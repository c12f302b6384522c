/*
 * Callback pair for a dialog's left and right click targets, each receiving the clicked View.
 */
package com.cybevia.android.lib_common.dialog;

import android.view.View;

public interface DialogClickListener {

	void onLeftClick(View v);
	void onRightClick(View v);

}
