/*
 * Callback that DetailPresenter.stopPlaying hands to the model. When its onStart fires, the base
 * handling runs and then an attached view gets onPlayStart.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.e.MediaPlayerCallback;

class DetailCompleteListener extends MediaPlayerCallback<String> {

    final DetailPresenter presenter;

    DetailCompleteListener(DetailPresenter presenter) {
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
