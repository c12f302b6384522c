package com.pelnotro.better.module_word.impl;

import com.zlw.main.recorderlib.recorder.a_2;

import java.io.File;

/**
 * Passes the finished recording file straight to the caller's callback.
 */
class RecordFileCallback implements com.zlw.main.recorderlib.recorder.a.d_2 {
    final WordPresenter owner;
    final a_2 callback;

    RecordFileCallback(WordPresenter owner, a_2 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void a(File file) {
        this.callback.a(file);
    }
}
