package com.pelnotro.better.module_word.readaloud.callback;

import com.zlw.main.recorderlib.recorder.a_2;

import java.io.File;

/**
 * 英语口语的录音回调：录音文件、进度、到时、错误
 */
class SpokenRecordCallback extends a_2<File> {
    final ReadAloudPresenter presenter;

    SpokenRecordCallback(ReadAloudPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(File file) {
        if (presenter.getView() != null) presenter.getView().onRecordFinished(file);
    }

    @Override
    public void a(float progress) {
        if (presenter.getView() != null) presenter.getView().onProgressChanged(progress);
    }

    @Override
    public void a(int seconds) {
        if (presenter.getView() != null) presenter.getView().onRecordTimeUp(seconds);
    }

    @Override
    public void a(String error) {
        if (presenter.getView() != null) presenter.getView().onEvaluationError(0, error);
    }
}
