/*
 * Flips the stored play_mode preference between 100 and 200, sets the loop icon and repeat mode
 * from the old value, then refreshes the activity's buttons.
 */
package com.music;

import android.annotation.SuppressLint;

import com.pelnotro.better.lib_middle_audio.R;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class PlayModeToggleConsumer implements Consumer<Unit> {
    final MusicActivity activity;

    PlayModeToggleConsumer(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void accept(Unit unit) throws Exception {
        // A missing key reads as 100. An old 100 is stored as 200, shows selector_audio_loop_only
        // and passes true to setRepeatMode; an old 200 is stored as 100, shows selector_audio_loop
        // and passes false.
        int anInt = activity.preferences.getInt("play_mode", 100);
        activity.preferences.putInt("play_mode", anInt == 100 ? 200 : 100);
        activity.loopButton.setImageDrawable(activity.context.getResources().getDrawable(anInt == 200 ?
                R.drawable.selector_audio_loop : R.drawable.selector_audio_loop_only));
        com.lzx.starrysky.StarrySky.with().setRepeatMode(100, anInt == 100);
        activity.updateButtonStates();
    }
}
