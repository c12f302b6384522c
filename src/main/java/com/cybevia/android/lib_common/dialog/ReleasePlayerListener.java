/*
 * Completion listener that stops and releases the countdown fragment's player when playback ends,
 * then clears the field so the null check stops a repeat callback from releasing it twice.
 */
package com.cybevia.android.lib_common.dialog;

import android.media.MediaPlayer;

class ReleasePlayerListener implements MediaPlayer.OnCompletionListener {
    final TimerDialogFragment fragment;

    ReleasePlayerListener(TimerDialogFragment timerdialogfragment) {
        fragment = timerdialogfragment;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (fragment.player != null) {
            fragment.player.stop();
            fragment.player.release();
            fragment.player = null;
        }
    }
}
