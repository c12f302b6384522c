/*
 * Restarts the chapter video in the chosen language, titled with the current chapter's video name.
 */
package com.pelnotro.better.module_follow.view;

import com.pelnotro.better.lib_middle_video.listener.LanguageSelectListener;
import com.pelnotro.better.lib_middle_video.weight.CustomLayoutVideo;

class VideoTitleListener implements LanguageSelectListener {
    final ChapterVideoActivity activity;
    final CustomLayoutVideo video;

    VideoTitleListener(ChapterVideoActivity activity, CustomLayoutVideo video) {
        this.activity = activity;
        this.video = video;
    }

    @Override
    public void onLanguageSelected(int pos) {
        // Selection 1 plays videoUrl; every other selection, 0 included, plays enVideoUrl.
        if (pos == 1) {
            video.startPlay(activity.videoUrl, activity.currentChapter.getVideoName());
            return;
        }
        video.startPlay(activity.enVideoUrl, activity.currentChapter.getVideoName());
    }
}
