/*
 * Registered by WordPresenter.startRecording as the recorder's state listener. It passes state
 * changes and errors to the caller's RecorderCallback.
 */
package com.pelnotro.better.module_word.impl;

import com.cybevia.android.lib_common.utils.LogUtils;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.RecorderCallback;

class RecordStateCallback implements com.zlw.main.recorderlib.recorder.listener.RecordStateListener {
    final WordPresenter owner;
    final RecorderCallback callback;

    RecordStateCallback(WordPresenter owner, RecorderCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void onStateChange(RecordHelper.RecordState state) {
        // The caller is notified before the state is logged under the "words" tag.
        this.callback.onStateChange(state);
        LogUtils.debug("words", "words:state:===>" + state);
    }

    public void onError(String error) {
        this.callback.onError(error);
    }
}
