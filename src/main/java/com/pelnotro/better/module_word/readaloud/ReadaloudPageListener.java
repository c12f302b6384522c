/*
 * Reacts to page changes in the assessment activity's ViewPager2 and logs scroll state and
 * offsets. On each page selection it writes the new position into the activity and marks only that
 * sentence as showing. It then switches between the idle and scored UI by the sentence's read flag
 * and refreshes the adapter. Finally it hides the next icon on the last page and plays that
 * sentence's audio.
 */
package com.pelnotro.better.module_word.readaloud;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.cybevia.android.lib_common.utils.LogUtils;

class ReadaloudPageListener extends ViewPager2.OnPageChangeCallback {
    final ReadaloudAssessmentActivity activity;

    ReadaloudPageListener(ReadaloudAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        LogUtils.log("position===onPageScrollStateChanged" + state);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);

        LogUtils.log("position===onPageScrolled" + positionOffset + "---" + positionOffsetPixels);

        if (positionOffset < positionOffsetPixels) {

        } else if (positionOffset == positionOffsetPixels) {

        } else {


        }

    }


    @Override
    public void onPageSelected(int position) {
        LogUtils.log("position===" + position);

        // Stored first because the loop and every later check read activity.position instead of
        // the parameter.
        activity.position = position;
        super.onPageSelected(position);

        for (int i = 0; i < activity.sentenceList.size(); i++) {
            if (activity.position == i) {
                activity.sentenceList.get(i).setShowing(true);
            } else {
                activity.sentenceList.get(i).setShowing(false);
            }
        }

        // A read flag of 0 shows the idle state; any other value, such as 1, shows the scored
        // state.
        if (activity.sentenceList.get(activity.position).getIsRead() == 0)
            activity.showIdleState();
        else
            activity.showScoredState();
        activity.adapter.notifyDataSetChanged();
        // With 5 sentences, selecting position 4 hides the next icon; this method never makes it
        // visible again.
        if (activity.position == activity.sentenceList.size() - 1) {
            activity.nextIcon.setVisibility(View.GONE);
        }
        activity.playCurrentSentenceAudio();
    }
}
