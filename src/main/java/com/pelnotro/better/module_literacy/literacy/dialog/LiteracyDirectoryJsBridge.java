/*
 * Takes calls from the handwriting page's script in a WebView and acts on the owning directory
 * dialog. Messages are only logged, a wrong stroke gives a vibration and warning, and a finished
 * drawing submits progress. Both dialog-touching handlers post to the activity's UI thread,
 * because JavascriptInterface methods run on a WebView background thread.
 */
package com.pelnotro.better.module_literacy.literacy.dialog;

import android.webkit.JavascriptInterface;

import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.pelnotro.better.module_literacy.R;

class LiteracyDirectoryJsBridge {
    final LiteracyDirectoryHandWritingDialog dialog;

    LiteracyDirectoryJsBridge(LiteracyDirectoryHandWritingDialog literacyDirectoryHandWritingDialog) {
        this.dialog = literacyDirectoryHandWritingDialog;
    }

    @JavascriptInterface
    public void JSTransferToast(String message) {
        LogUtils.log("LiteracyDirectoryDialog", "JSTransferToast===>" + message);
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
            LogUtils.log("LiteracyDirectoryDialog", "手动写的完成绘制的监听");
            // Reads chapterId, wordId and wordType as they are at the moment the page reports
            // completion.
            dialog.submitProgress(dialog.chapterId,dialog.wordId, dialog.wordType);
        });
    }
}
