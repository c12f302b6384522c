/*
 * HTTP callback shared by both progress-record requests that SpecialMusicService.stopListening
 * sends; it only logs, so a lost record is not retried.
 */
package com.music.special;

import com.cybevia.android.lib_common.net.callback.HttpCallback;
import com.cybevia.android.lib_common.utils.LogUtils;

/**
 * 播放进度记录的结果：只记日志。
 */
class RecordCallback extends HttpCallback<Object> {
    @Override
    public void onSuccess(Object obj) {
        LogUtils.log("播放记录", "已保存");
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.log("播放记录", code + " " + msg);
    }
}
