/*
 * Repaints WrongBookActivity's submit button when message code 1000 arrives, choosing the enabled
 * or disabled wrong-book icon from the activity's submittable flag. Other message codes are
 * ignored.
 */
package com.pelnotro.better.module_textbook.view;

import android.os.Handler;
import android.os.Message;

import com.pelnotro.better.module_textbook.R;

class WrongBookHandler extends Handler {
    final WrongBookActivity activity;

    WrongBookHandler(WrongBookActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1000) {
            if (activity.submittable) {
                activity.submitButton.setImageResource(R.drawable.selector_wrongbook_cansubmit);
            } else {
                activity.submitButton.setImageResource(R.drawable.selector_wrongbook_cantsubmit);
            }
        }

    }
}
