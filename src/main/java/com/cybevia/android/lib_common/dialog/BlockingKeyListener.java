/*
 * Key listener for the countdown dialog that returns true for every key, so Back never reaches the
 * dialog's default handling and cannot close it before the timer does.
 */
package com.cybevia.android.lib_common.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BlockingKeyListener implements DialogInterface.OnKeyListener {
    final TimerDialogFragment fragment;

    BlockingKeyListener(TimerDialogFragment timerdialogfragment) {
        fragment = timerdialogfragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 无论是否按下了音量加减键或Back键，都返回true以消费事件，防止事件向下传播
        return true;
    }
}
