package com.pelnotro.better.module_word.impl;

import com.cybevia.android.lib_common.utils.LogUtils;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.a_2;

/**
 * Forwards recorder state changes and errors to the caller's callback. The state is logged after
 * it is forwarded.
 */
class RecordStateCallback implements com.zlw.main.recorderlib.recorder.a.f {
    final WordPresenter owner;
    final a_2 callback;

    RecordStateCallback(WordPresenter owner, a_2 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void a(RecordHelper.RecordState state) {
        this.callback.a(state);
        LogUtils.debug("words", "words:state:===>" + state);
    }

    public void onError(String error) {
        this.callback.a(error);
    }
}
