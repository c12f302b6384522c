/*
 * Starts chapter video playback after a delay, first seeking to a saved position given in seconds,
 * unless the screen is closing or destroyed.
 */
package com.pelnotro.better.module_follow.view;

class DelayedSeekRunnable implements Runnable {
    final ChapterVideoActivity activity;
    final int position;

    DelayedSeekRunnable(ChapterVideoActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        if (activity.exitRequested || activity.isDestroyed()) {
            return;
        }
        // Only positions strictly inside the video seek: with a length of 120, positions 1 to 118
        // seek to position × 1000 ms, while 0 or 119 start from the beginning.
        if (position > 0 && position < activity.currentChapter.getVideoLength() - 1) {
            activity.videoView.getCurrentPlayer().setSeekOnStart(position * 1000);
        }
        activity.videoView.getCurrentPlayer().startPlayLogic();
    }
}
