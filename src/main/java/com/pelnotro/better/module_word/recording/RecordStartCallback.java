package com.pelnotro.better.module_word.recording;

import com.zlw.main.recorderlib.recorder.a_2;

import java.io.File;

/**
 * Called once the recorder has stopped: the view brings back the record button.
 */
class RecordStartCallback extends a_2<File> {
    final RecordPresenter presenter;

    RecordStartCallback(RecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a() {
        super.a();
        if (presenter.getView() != null) presenter.getView().resetRecordingViews();
    }

}
