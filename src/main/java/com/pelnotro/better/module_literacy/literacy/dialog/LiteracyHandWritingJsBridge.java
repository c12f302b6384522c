/*
 * Connects the handwriting page's script to LiteracyHandWritingDialog, logging relayed messages
 * and turning error and finish events into work on the dialog. Anything that touches the vibrator,
 * toasts or submission is posted with runOnUiThread, since script calls arrive off the main
 * thread.
 */
package com.pelnotro.better.module_literacy.literacy.dialog;

import android.webkit.JavascriptInterface;

import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.pelnotro.better.module_literacy.R;

/**
 * 手写板的JS交互监听
 */
class LiteracyHandWritingJsBridge {
    final LiteracyHandWritingDialog dialog;

    LiteracyHandWritingJsBridge(LiteracyHandWritingDialog literacyHandWritingDialog) {
        this.dialog = literacyHandWritingDialog;
    }

    @JavascriptInterface
    public void JSTransferToast(String message) {
        LogUtils.log("LiteracyHandWritingDialog", "JSTransferToast===>" + message);
    }

    /**
     * 书写错误时震动并提示
     */
    @JavascriptInterface
    public void JSErrorDrawing(String data) {
        dialog.mActivity.runOnUiThread(()->{
            // Vibrates for 300 milliseconds before the warning toast, giving a haptic cue along
            // with the visible one.
            dialog.vibrator.vibrate(300L);
            ToastUtil.showWarning(dialog.mContext, dialog.mContext.getResources().getString(R.string.please_input_correct_text));
        });
    }

    /**
     * 完成绘制后提交进度
     */
    @JavascriptInterface
    public void JSFinishDrawing(String data) {
        dialog.mActivity.runOnUiThread(()->{
            LogUtils.log("LiteracyHandWritingDialog", "手动写的完成绘制的监听");
            // Passes the dialog's chapterId, wordId and wordType exactly as they stand when the
            // finish event arrives.
            dialog.submitProgress(dialog.chapterId,dialog.wordId, dialog.wordType);
        });
    }
}
