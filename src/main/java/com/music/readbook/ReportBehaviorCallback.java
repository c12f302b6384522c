/*
 * HTTP callback for the listening-behaviour report. Both outcomes only write a log line under the
 * same tag, so a failed report is neither retried nor shown to the user.
 */
package com.music.readbook;

import com.cybevia.android.lib_common.net.callback.HttpCallback;
import com.cybevia.android.lib_common.utils.LogUtils;

/**
 * 听课文行为上报的结果：只记日志。
 */
class ReportBehaviorCallback extends HttpCallback<Object> {
    final ReadBookService service;

    ReportBehaviorCallback(ReadBookService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Object obj) {
        LogUtils.log("听课文行为", "已上报");
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.log("听课文行为", code + " " + msg);
    }
}
