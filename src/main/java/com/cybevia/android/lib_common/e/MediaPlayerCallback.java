/*
 * Base callback with empty default hooks for player start, typed data, preparation and completion,
 * so subclasses override only what they use.
 */
package com.cybevia.android.lib_common.e;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public abstract class MediaPlayerCallback<T> {

    public void onStart() {
    }

    public void onData(T data) {
    }

    public void onPrepared(IMediaPlayer mp) {
    }

    public void onCompletion(IMediaPlayer mp) {

    }
}
