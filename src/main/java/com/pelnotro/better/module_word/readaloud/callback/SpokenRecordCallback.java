/*
 * Relays recorder events from ReadAloudPresenter to the view; each start and stop creates its own
 * instance, and every event is dropped when no view is attached.
 */
package com.pelnotro.better.module_word.readaloud.callback;

import com.zlw.main.recorderlib.recorder.RecorderCallback;

import java.io.File;

/**
 * 英语口语的录音回调：录音文件、进度、到时、错误
 */
class SpokenRecordCallback extends RecorderCallback<File> {
    final ReadAloudPresenter presenter;

    SpokenRecordCallback(ReadAloudPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(File file) {
        if (presenter.getView() != null) presenter.getView().onRecordFinished(file);
    }

    @Override
    public void onProgress(float progress) {
        if (presenter.getView() != null) presenter.getView().onProgressChanged(progress);
    }

    @Override
    public void onTimeUp(int seconds) {
        if (presenter.getView() != null) presenter.getView().onRecordTimeUp(seconds);
    }

    @Override
    public void onError(String error) {
        // The recorder reports only text, so code 0 is passed; the view sees recorder failures
        // through the same onEvaluationError as failed uploads.
        if (presenter.getView() != null) presenter.getView().onEvaluationError(0, error);
    }
}
