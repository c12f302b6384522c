/*
 * While the dialog's shown flag is true, posts the dialog's current stage to its handler every two
 * seconds. The handler dismisses the dialog if the stage has not changed by the time the message
 * arrives.
 */
package com.cybevia.android.lib_common.dialog;

import android.os.Message;

class RemindThread extends Thread {

	final  CustomRemindDialog dialog;


	RemindThread(CustomRemindDialog dialog) {

		this.dialog = dialog;
	}

	@Override
	public void run() {

		super.run();

		// shown is checked only before each sleep, so a message can still be sent after shown
		// turns false. An interrupt is printed and the loop carries on.
		while (dialog.shown) {
			try {
				Thread.sleep(2000);
				Message message = dialog.handler.obtainMessage();
				message.what = dialog.stage;
				dialog.handler.sendMessage(message);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
