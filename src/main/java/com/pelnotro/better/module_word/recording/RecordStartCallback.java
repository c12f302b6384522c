package com.pelnotro.better.module_word.recording;

import com.zlw.main.recorderlib.recorder.a_2;

import java.io.File;

/**
 * Paired with CompleteCallback: this hides the second loading view, the one that callback shows.
 */
class RecordStartCallback extends a_2<File> {
    final RecordPresenter presenter;

    RecordStartCallback(RecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a() {
        super.a();
        if (presenter.getView() != null) presenter.getView().hideLoading2();
    }

}
