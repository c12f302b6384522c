package com.pelnotro.better.module_literacy.special.view;

import androidx.lifecycle.Observer;

import com.lzx.starrysky.playback.o;

class PlayStateObserver implements Observer<o> {
    
    final SpecialAudioDetailActivity activity;
    
    PlayStateObserver(SpecialAudioDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onChanged(o playbackState) {
        String status = playbackState.c();
        // Only the exact status "PLAYING" counts as playing. Every other status sets the
        // not-playing state.
        switch (status) {
            case "PLAYING":
                activity.updatePlayingState(true);
                break;
            default:
                activity.updatePlayingState(false);
        }
    }
    
}
