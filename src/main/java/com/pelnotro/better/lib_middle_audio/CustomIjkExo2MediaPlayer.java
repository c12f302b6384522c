/*
 * Thin subclass of IjkExo2MediaPlayer that only forwards the context to the parent constructor and
 * adds no behaviour of its own.
 */
package com.pelnotro.better.lib_middle_audio;

import android.content.Context;

import tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer;

/**
 * 音频播放器：基于 IjkExo2MediaPlayer，播放跟读原音和自己的录音
 */
public class CustomIjkExo2MediaPlayer extends IjkExo2MediaPlayer {

    public CustomIjkExo2MediaPlayer(Context context) {
        super(context);
    }
}
