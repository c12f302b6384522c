/*
 * Timer task for ReadBookService that reads the position and duration from StarrySky on every run
 * and hands both to FloatWindowHelper.updateProgress.
 */
package com.music.readbook;

import com.music.windowUtil.FloatWindowHelper;

/**
 * 服务的计时任务：把播放进度写到悬浮窗上（悬浮窗未显示时什么也不做）。
 */
class ProgressUpdateTask implements Runnable {
    final ReadBookService service;

    ProgressUpdateTask(ReadBookService service) {
        this.service = service;
    }

    @Override
    public void run() {
        FloatWindowHelper.getInstance().updateProgress(com.lzx.starrysky.StarrySky.with().getPlayingPosition(), com.lzx.starrysky.StarrySky.with().getDuration());
    }
}
