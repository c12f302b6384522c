/*
 * Logs each progress change of the seek bar and seeks the player to the chosen position only when
 * the user releases the thumb.
 */
package com.music;

import android.widget.SeekBar;

import com.cybevia.android.lib_common.utils.LogUtils;

class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    final MusicActivity activity;

    SeekBarChangeListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        LogUtils.log("进度", seekBar.getProgress() + "");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A seek happens once, on release; the values in between during a drag are only logged.
        com.lzx.starrysky.StarrySky.with().seekTo(seekBar.getProgress());
    }
}
