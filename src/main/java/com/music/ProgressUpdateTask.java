/*
 * Refreshes the player screen from the current StarrySky position. It updates the seek bar range,
 * progress and buffer, both time labels, and the dub line whose time span holds the position. The
 * run reads the player once and writes into the activity's views and its lastLineIndex field.
 */
package com.music;

import android.widget.SeekBar;

import com.lzx.basecode.SongInfo;
import com.cybevia.android.lib_common.bean.DubPartListBean;
import com.cybevia.android.lib_common.utils.NumberUtils;
import com.cybevia.android.lib_common.utils.StringUtils;

class ProgressUpdateTask implements Runnable {
    final MusicActivity activity;

    ProgressUpdateTask(MusicActivity activity) {
        this.activity = activity;
    }

    /**
     * 更新播放进度的任务
     */
    @Override
    public void run() {
        long pos = com.lzx.starrysky.StarrySky.with().getPlayingPosition();
        long duration = com.lzx.starrysky.StarrySky.with().getDuration();
        long bufferedPosition = com.lzx.starrysky.StarrySky.with().getBufferedPosition();
        // The range and the end label change only when the duration differs from the current max,
        // not on every run.
        if (activity.seekBar.getMax() != duration) {
            activity.seekBar.setMax((int) duration);
            activity.endTimeView.setText(StringUtils.formatTime((int) duration / 1000));
        }
        // While the user holds the thumb, progress is not overwritten, so a drag is not pulled
        // back.
        if (!activity.seekBar.isPressed()) {
            activity.seekBar.setProgress((int) pos);
        }
        activity.seekBar.setSecondaryProgress((int) bufferedPosition);
        activity.startTimeView.setText(StringUtils.formatTime((int) pos / 1000));
        SongInfo songInfo = com.lzx.starrysky.StarrySky.with().getNowPlayingSongInfo();
        if (songInfo != null) {
            // Start and end times are multiplied by 1000 into pos's unit. With start 2 and end 5,
            // the span is 2000 to 5000, so pos 3000 selects that line.
            for (int i = 0; i < songInfo.getDubList().size(); i++) {
                if (pos >= NumberUtils.multiply(((DubPartListBean) songInfo.getDubList().get(i)).getStartTime(), 1000L)
                        && pos <= NumberUtils.multiply(((DubPartListBean) songInfo.getDubList().get(i)).getEndTime(), 1000L)) {
                    // Text is set and the scan stops only when the matched line differs from the
                    // last one shown; a repeat match keeps scanning later entries.
                    if (activity.lastLineIndex != i) {
                        activity.lastLineIndex = i;
                        activity.contentView.setText(((DubPartListBean) songInfo.getDubList().get(i)).getContent());
                        return;
                    }
                }
            }
        }
    }
}
