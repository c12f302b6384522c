/*
 * Registered by WordPresenter.startRecording as the recorder's result listener; it hands the
 * finished recording file to the caller's RecorderCallback.
 */
package com.pelnotro.better.module_word.impl;

import com.zlw.main.recorderlib.recorder.RecorderCallback;

import java.io.File;

class RecordFileCallback implements com.zlw.main.recorderlib.recorder.listener.RecordResultListener {
    final WordPresenter owner;
    final RecorderCallback callback;

    RecordFileCallback(WordPresenter owner, RecorderCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void onResult(File file) {
        this.callback.onResult(file);
    }
}
