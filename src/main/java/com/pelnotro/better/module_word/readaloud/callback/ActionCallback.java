/*
 * Relays the start of media playback to the read-aloud view after the base callback has run, and
 * does nothing when getView() returns null.
 */
package com.pelnotro.better.module_word.readaloud.callback;

import com.cybevia.android.lib_common.e.MediaPlayerCallback;

class ActionCallback extends MediaPlayerCallback<String> {

    final ReadAloudViewRef presenter;

    ActionCallback(ReadAloudViewRef presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter.getView() != null)
            presenter.getView().onPlayStart();
    }

}
