/*
 * Dismisses its CustomRemindDialog when a message's what equals the dialog's stage at handling
 * time. A message carrying any other stage is ignored.
 */
package com.cybevia.android.lib_common.dialog;

import android.os.Handler;
import android.os.Message;

class RemindHandler extends Handler {

	final CustomRemindDialog dialog;

	RemindHandler(CustomRemindDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {

		super.handleMessage(msg);
		if (msg.what == dialog.stage) {
			dialog.dismiss();
		}
	}

}
