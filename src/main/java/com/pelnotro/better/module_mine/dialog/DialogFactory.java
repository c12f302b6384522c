/*
 * Builds title-less dialogs in the MineDialog style from a layout resource and shows each one
 * immediately. There are three placements: the default one, pinned to the bottom at full width, or
 * centred at a fixed share of the screen. Callers receive a dialog that is already showing, so
 * they look up views and attach listeners on it afterwards.
 */
package com.pelnotro.better.module_mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.pelnotro.better.module_mine.R;

public class DialogFactory {
    public static Dialog createSimpleDialog(Context context, int layoutId) {
        Dialog dialog = new Dialog(context, R.style.MineDialog);
        // Must come before setContentView, because requesting a window feature after content is
        // added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        dialog.show();
        return dialog;
    }

    public static Dialog createBottomDialog(Context context, int layoutId) {
        Dialog dialog = new Dialog(context, R.style.MineDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        // Asks for the soft keyboard to open whenever this window takes focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.show();
        return dialog;
    }

    public static Dialog createCenterDialog(Context context, int layoutId) {
        Dialog dialog = new Dialog(context, R.style.MineDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        // Touching outside does not close this dialog, but the back key still cancels it.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // On a 1080x1920 screen this gives a window of 702x1536 pixels.
        params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.65);
        params.height = (int) (ScreenUtils.getScreenHeight(context) * 0.8);
        window.setAttributes(params);
        dialog.show();
        return dialog;
    }
}
