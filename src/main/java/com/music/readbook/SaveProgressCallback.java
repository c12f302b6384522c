/*
 * HTTP callback for saving listening progress. Success and failure each log one line under the
 * same tag, and the error line joins the code and message with a space.
 */
package com.music.readbook;

import com.cybevia.android.lib_common.net.callback.HttpCallback;
import com.cybevia.android.lib_common.utils.LogUtils;

/**
 * 听课进度上报的结果：只记日志。
 */
class SaveProgressCallback extends HttpCallback<Object> {
    final ReadBookService service;

    SaveProgressCallback(ReadBookService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Object obj) {
        LogUtils.log("听课进度", "已保存");
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.log("听课进度", code + " " + msg);
    }
}
