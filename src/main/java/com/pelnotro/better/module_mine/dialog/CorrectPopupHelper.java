/*
 * Shows a single popup with the popup_correct layout that closes itself after 2 s. The dialog and
 * timer live in static fields, so showing again first closes any popup still open and cancels its
 * pending close. CorrectPopupCloseTask calls dismissCorrectPopup when the timer fires.
 */
package com.pelnotro.better.module_mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.pelnotro.better.module_mine.R;

import java.util.Timer;

public class CorrectPopupHelper {
    private static Dialog dialog;
    private static Timer timer;

    /**
     * 显示弹窗，2秒后自动关闭
     */
    public static void showCorrectPopup(Context context) {
        dismissCorrectPopup();
        dialog = new Dialog(context, R.style.MineDialog);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.popup_correct);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setFlags(1024, 1024);
        window.getDecorView().setSystemUiVisibility(2);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = 17;
        // The size is 70% of the screen width and 80% of its height, so a 1080x1920 screen gives
        // 756x1536.
        attributes.width = (int) ((double) ScreenUtils.getScreenWidth(context) * 0.7D);
        attributes.height = (int) ((double) ScreenUtils.getScreenHeight(context) * 0.8D);
        window.setAttributes(attributes);
        dialog.show();
        timer = new Timer();
        timer.schedule(new CorrectPopupCloseTask(), 2000L);
    }

    /**
     * The fields are not cleared here, so a later call acts again on the last dialog and timer.
     */
    public static void dismissCorrectPopup() {
        if (dialog != null) {
            dialog.dismiss();
            dialog.cancel();
        }

        if (timer != null) {
            timer.cancel();
        }

    }
}
