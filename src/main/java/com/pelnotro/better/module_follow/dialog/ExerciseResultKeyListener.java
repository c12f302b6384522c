/*
 * Consumes back-key events for ExerciseResultDialog, so only its buttons can close it.
 */
package com.pelnotro.better.module_follow.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 练习结果对话框的按键监听：返回键不关闭对话框，须点按钮离开
 */
class ExerciseResultKeyListener implements DialogInterface.OnKeyListener {
    final ExerciseResultDialog dialog;

    ExerciseResultKeyListener(ExerciseResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Returning true marks the event handled, which stops the dialog's default cancel; other
        // keys return false.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
