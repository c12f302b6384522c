/*
 * Builds and controls the purchase-success dialog, keeping the latest dialog and close timer in
 * static fields shared by all callers. showSuccessDialog creates and stores a new dialog without
 * showing it. showAndAutoDismiss shows the stored one and closes it after 2 s through
 * CloseDialogTask, and dismissSuccessDialog cancels the timer and closes the dialog.
 */
package com.pelnotro.better.module_mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.pelnotro.better.module_mine.R;

import java.util.Timer;

public class SuccessDialogHelper {
    private static Dialog dialog;
    private static Timer timer;

    /**
     * Each call replaces the stored dialog, so later showAndAutoDismiss and dismissSuccessDialog
     * calls act only on the newest one.
     */
    public static Dialog showSuccessDialog(Context context) {
        dialog = new Dialog(context, R.style.MineDialog);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_buy_class_success);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setFlags(1024, 1024);
        window.getDecorView().setSystemUiVisibility(2);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = 17;
        window.setAttributes(attributes);
        return dialog;
    }

    /**
     * 显示弹窗，2秒后自动关闭
     */
    public static void showAndAutoDismiss() {
        // Does nothing until showSuccessDialog has run at least once.
        if (dialog != null) {
            dialog.show();
            timer = new Timer();
            timer.schedule(new CloseDialogTask(), 2000L);
        }

    }

    public static void dismissSuccessDialog() {
        if (timer != null) {
            timer.cancel();
        }

        if (dialog != null) {
            dialog.dismiss();
            dialog.cancel();
        }

    }
}
