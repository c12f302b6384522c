/*
 * Reacts to page changes in the follow-along assessment pager. It stores the new index, rebinds
 * the views, marks the sentence as showing and refreshes the sentence list. An unscored sentence
 * has its recording state reset and its sample audio played automatically. A scored one only
 * refreshes the finish button.
 */
package com.pelnotro.better.module_follow.view;

import androidx.viewpager2.widget.ViewPager2;

import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.pelnotro.better.module_follow.R;

class FollowAssessmentPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    private final FollowAssessmentActivity activity;

    FollowAssessmentPageChangeCallback(FollowAssessmentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        LogUtils.log( "currentLocation===" + position);
        // The index is stored before the calls below, because the sample audio lookup further down
        // reads it back from the activity.
        activity.currentIndex = position;
        super.onPageSelected(position);
        activity.bindViews();
        activity.sentenceList.get(position).setShowing(true);
        activity.sentenceAdapter.notifyDataSetChanged();
        if (!activity.sentenceList.get(position).isHasScore()) {
            activity.resetRecordState();
            activity.isPlayingSample = true;
            activity.playAudio(activity.sentenceList.get(activity.currentIndex).getAudioPartUrl());
            // The playing-voice GIF is loaded into the play icon as the sample audio starts.
            ImageLoader.loadDrawable(R.drawable.gif_follow_playvoice, activity.playIcon);
        } else {
            activity.updateFinishButton();
        }
    }

}
