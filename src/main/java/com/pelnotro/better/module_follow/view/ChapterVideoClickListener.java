/*
 * Handles the back click on the chapter video screen: it records that an exit was asked for, then
 * closes the screen only when playback has finished.
 */
package com.pelnotro.better.module_follow.view;

import android.view.View;

class ChapterVideoClickListener implements View.OnClickListener {
    final ChapterVideoActivity activity;

    ChapterVideoClickListener(ChapterVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitRequested = true;
        if (!activity.playFinished) {
            // Unfinished playback saves progress for the current chapter and returns without
            // calling finish.
            activity.saveProgress(activity.currentChapter);
            return;
        }
        activity.finish();
    }
}
