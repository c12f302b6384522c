/*
 * Tells the view that playback has started once the player fires onStart for the stopAudio call
 * from FollowPresenterImpl.startPlayback, skipping it when the view is detached.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.e.MediaPlayerCallback;

/**
 * 控制播放回调
 */
class FollowStartCallback extends MediaPlayerCallback<String> {
    // 跟读presenter
    final FollowPresenterImpl presenter;

    /**
     * 构造函数
     */
    FollowStartCallback(FollowPresenterImpl presenter) {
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
