package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.e.MediaPlayerCallback;

/**
 * Tells the view (onPlayStart) that playback has been stopped. Handed to the model by ScorePresenter.stopPlaying.
 */
class RecordCompleteListener extends MediaPlayerCallback<String> {

    final ScorePresenter presenter;

    RecordCompleteListener(ScorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter.getView() != null) {
            presenter.getView().onPlayStart();
        }
    }
}
