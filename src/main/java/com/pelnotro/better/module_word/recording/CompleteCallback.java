package com.pelnotro.better.module_word.recording;

import com.cybevia.android.lib_common.e.MediaPlayerCallback;

/**
 * Passed to stopPlayer by RecordPresenter.prepare; its onStart tells the view that playback stopped.
 */
class CompleteCallback extends MediaPlayerCallback<String> {
    final RecordPresenter presenter;

    CompleteCallback(RecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter.getView() != null) {
            presenter.getView().onStopPlaying();
        }
    }

}
