/*
 * Reacts to a newly selected sentence page in the English follow-reading pager: it records the
 * index, rebinds the views, marks the sentence as shown, and then either plays its original audio
 * or refreshes the finish button.
 */
package com.pelnotro.better.module_follow.view;

import androidx.viewpager2.widget.ViewPager2;

import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.pelnotro.better.module_follow.R;

class EnglishPageChangeListener extends ViewPager2.OnPageChangeCallback {
    final EnglishFollowAssessmentActivity activity;

    EnglishPageChangeListener(EnglishFollowAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        LogUtils.log("position===" + position);
        // currentIndex must be set first, because the audio lookup below reads it instead of
        // position.
        activity.currentIndex = position;
        super.onPageSelected(position);
        activity.bindViews();

        activity.sentenceList.get(position).setShowing(true);
        activity.textBookAdapter.notifyDataSetChanged();

        // An unscored sentence gets the idle UI and plays its original audio automatically with
        // the animated icon; a scored one only updates the finish button.
        if (!activity.sentenceList.get(position).isHasScore()) {
            activity.showIdleUi();

            activity.isPlayingOriginal = true;
            activity.playAudio(activity.sentenceList.get(activity.currentIndex).getAudioPartUrl());
            ImageLoader.loadDrawable(R.drawable.gif_follow_playvoice, activity.playIcon);
        } else {
            activity.updateFinishButton();
        }
    }
}
