package com.pelnotro.better.module_word.recording;

import com.zlw.main.recorderlib.recorder.RecorderCallback;

import java.io.File;

/**
 * Called once the recorder has stopped: the view brings back the record button.
 */
class RecordStartCallback extends RecorderCallback<File> {
    final RecordPresenter presenter;

    RecordStartCallback(RecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter.getView() != null) presenter.getView().resetRecordingViews();
    }

}
