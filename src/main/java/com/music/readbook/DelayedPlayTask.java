/*
 * Runnable that starts the given entry from track 0 through the service's playSongList;
 * SpecialMusicService posts it on a Handler with a 100 ms delay.
 */
package com.music.readbook;

import android.content.Context;

import com.music.MusicServiceCallback;
import com.music.bean.MusicListBean;

/**
 * 延时播放选中的列表（从第一首开始）。
 */
public class DelayedPlayTask implements Runnable {
    final MusicServiceCallback service;
    final Context context;
    final MusicListBean bean;

    public DelayedPlayTask(MusicServiceCallback service, Context context, MusicListBean bean) {
        this.service = service;
        this.context = context;
        this.bean = bean;
    }

    @Override
    public void run() {
        service.playSongList(context, bean, 0);
    }
}
