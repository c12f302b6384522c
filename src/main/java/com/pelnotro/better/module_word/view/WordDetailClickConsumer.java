/*
 * Handles a tap that stops recording in WordDetailActivity. It stamps the current time into
 * prevClickTime, logs both times, and calls stopRecording only when at least 1000 ms have passed
 * since clickTime.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.utils.LogUtils;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class WordDetailClickConsumer implements Consumer<Unit> {
    final WordDetailActivity activity;

    WordDetailClickConsumer(WordDetailActivity wordDetailActivity) {
        this.activity = wordDetailActivity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        // This is overwritten on every tap, including ignored ones; clickTime is not changed here.
        activity.prevClickTime = System.currentTimeMillis();
        LogUtils.log(((BaseActivity) activity).TAG, "start:" + activity.clickTime);
        LogUtils.log(((BaseActivity) activity).TAG, "stop:" + activity.prevClickTime);
        // For example, with clickTime at 10,000, a tap at 10,600 gives 600 and is ignored, while a
        // tap at 11,200 gives 1,200 and stops recording.
        if ((activity.prevClickTime - activity.clickTime) < 1000) {
            LogUtils.log(((BaseActivity) activity).TAG, "操作太频繁了，请稍后再试");
            return;
        }
        activity.stopRecording();
    }
}
