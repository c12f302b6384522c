/*
 * Consumes back-key events for ChapterVideoResultDialog, so only its buttons can close it.
 */
package com.pelnotro.better.module_follow.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 视频结果对话框的按键监听：返回键不关闭对话框，须点按钮离开
 */
class ChapterResultKeyListener implements DialogInterface.OnKeyListener {
    final ChapterVideoResultDialog dialog;

    ChapterResultKeyListener(ChapterVideoResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Returning true marks the event handled, which stops the dialog's default cancel; every
        // other key returns false and gets normal handling.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
