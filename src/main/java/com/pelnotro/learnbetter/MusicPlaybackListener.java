package com.pelnotro.learnbetter;

import com.lzx.basecode.e;
import com.lzx.starrysky.g;

import org.jetbrains.annotations.NotNull;

class MusicPlaybackListener implements com.lzx.starrysky.a_2 {

    final MyApplication application;

    MusicPlaybackListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void a(@NotNull e starrySkyPlaybackState) {
        // Only the state values -1 and 0 trigger the call below. All other states are ignored.
        if (starrySkyPlaybackState.f() == -1 || starrySkyPlaybackState.f() == 0) {
            g.h().k();
        }
    }
}
