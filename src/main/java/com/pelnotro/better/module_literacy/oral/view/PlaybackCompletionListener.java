/*
 * Frees the activity's media player once playback ends, acting on the activity field rather than
 * the passed player.
 */
package com.pelnotro.better.module_literacy.oral.view;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final OralCalculationResultActivity activity;

    PlaybackCompletionListener(OralCalculationResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.stop();
            activity.mediaPlayer.release();
            // Nulling the field makes any later completion a no-op.
            activity.mediaPlayer = null;
        }
    }
}
