/*
 * Connects the search page's script to LiteracySearchWritingDialog. A wrong stroke vibrates and
 * warns, messages are logged under the dialog's tag, and finishing starts the timed close. Dialog
 * work is posted to the UI thread because script calls come in on a WebView background thread.
 */
package com.pelnotro.better.module_literacy.literacy.dialog;

import android.webkit.JavascriptInterface;

import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.pelnotro.better.module_literacy.R;

class LiteracySearchJsBridge {
    final LiteracySearchWritingDialog dialog;

    LiteracySearchJsBridge(LiteracySearchWritingDialog literacySearchWritingDialog) {
        this.dialog = literacySearchWritingDialog;
    }

    @JavascriptInterface
    public void JSErrorDrawing(String data) {
        dialog.mActivity.runOnUiThread(()->{
            dialog.vibrator.vibrate(300L);
            ToastUtil.showWarning(dialog.mContext, dialog.mContext.getResources().getString(R.string.please_input_correct_text));
        });
    }

    @JavascriptInterface
    public void JSFinishDrawing(String data) {
        dialog.mActivity.runOnUiThread(()->{
            // Unlike the other two bridges, finishing submits nothing: it shows a success toast
            // and starts the countdown that later closes the dialog.
            LogUtils.log(dialog.TAG, "手动写的完成绘制的监听");
            ToastUtil.showSuccess(dialog.mContext, dialog.mContext.getResources().getString(R.string.complete_hand_writing_text));
            // Each call builds a fresh timer via startCountdown, ending in
            // LiteracySearchTimerListener.onFinish.
            dialog.startCountdown();
        });
    }

    @JavascriptInterface
    public void JSTransferToast(String message) {
        LogUtils.log(dialog.TAG, "JSTransferToast===>" + message);
    }
}
