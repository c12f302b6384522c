/*
 * Toggles playback when an event is emitted. It pauses if music is playing and resumes otherwise,
 * but only while the device reports a network connection.
 */
package com.music;

import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.NetworkUtils;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class NetworkPlayToggleConsumer implements Consumer<Unit> {
    final MusicActivity activity;

    NetworkPlayToggleConsumer(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        // When offline, a toast is shown and playback is left exactly as it was.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show(activity.context, "当前网络不太好哦");
            return;
        }
        if (com.lzx.starrysky.StarrySky.with().isPlaying()) {
            com.lzx.starrysky.StarrySky.with().pauseMusic();
        } else {
            com.lzx.starrysky.StarrySky.with().restoreMusic();
        }
    }
}
