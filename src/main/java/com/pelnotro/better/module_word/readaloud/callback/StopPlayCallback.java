package com.pelnotro.better.module_word.readaloud.callback;

import com.cybevia.android.lib_common.e.MediaPlayerCallback;

/**
 * Passed to stopPlayer: its onStart tells the view that playback stopped.
 */
class StopPlayCallback extends MediaPlayerCallback<String> {
    final ReadAloudViewRef presenter;

    StopPlayCallback(ReadAloudViewRef presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        if (presenter.getView() != null) presenter.getView().onPlayStopped();
    }
}
