/*
 * Keeps the assessment screen in step with the page the ViewPager2 settles on. Each selection
 * stores the index in the activity, marks only that sentence as showing, and picks the idle or
 * result view from its read flag. It then refreshes the adapter, hides the submit image on the
 * last page and calls playOriginalAudio. The scroll callbacks do nothing beyond the base class and
 * a log line.
 */
package com.pelnotro.better.module_word.spoken;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.cybevia.android.lib_common.utils.LogUtils;

class AssessmentPageChangeListener extends ViewPager2.OnPageChangeCallback {
    final EnglishSpokenAssessmentActivity activity;

    AssessmentPageChangeListener(EnglishSpokenAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);

        LogUtils.debug("position===onPageScrollStateChanged" + state);


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);

        if (positionOffset < positionOffsetPixels) {


        } else if (positionOffset == positionOffsetPixels) {


        } else {

        }


    }


    @Override
    public void onPageSelected(int position) {
        LogUtils.debug("position===" + position);

        // This is stored first because the loop, the read-flag check and the last-page test below
        // all read currentPosition.
        activity.currentPosition = position;

        super.onPageSelected(position);

        for (int i = 0; i < activity.sentenceList.size(); i++) {

            if (activity.currentPosition == i) {

                activity.sentenceList.get(i).setShowing(true);
            } else {
                activity.sentenceList.get(i).setShowing(false);
            }
        }

        // A read flag of 0 selects the idle view, and any other value selects the result view.
        if (activity.sentenceList.get(activity.currentPosition).getIsread() == 0) {
            activity.showIdleState();
        } else {
            activity.showResultView();
        }

        activity.adapter.notifyDataSetChanged();

        // With five sentences, only page 4 hides the submit image, and this listener never makes
        // it visible again.
        if (activity.currentPosition == (activity.sentenceList.size() - 1)) {
            activity.submitImage.setVisibility(View.GONE);
        }

        activity.playOriginalAudio();
    }
}
