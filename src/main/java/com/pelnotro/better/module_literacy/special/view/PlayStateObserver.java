/*
 * Maps playback stages to the activity's play state: only the stage string "PLAYING" calls
 * updatePlayingState(true), and every other stage string calls it with false.
 */
package com.pelnotro.better.module_literacy.special.view;

import androidx.lifecycle.Observer;

import com.lzx.starrysky.playback.PlaybackStage;

class PlayStateObserver implements Observer<PlaybackStage> {
    
    final SpecialAudioDetailActivity activity;
    
    PlayStateObserver(SpecialAudioDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onChanged(PlaybackStage playbackState) {
        String status = playbackState.getStage();
        switch (status) {
            case "PLAYING":
                activity.updatePlayingState(true);
                break;
            default:
                activity.updatePlayingState(false);
        }
    }
    
}
