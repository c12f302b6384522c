/*
 * Moves the mainLine view along a course list while the user scrolls, so that its offset follows
 * the fraction of the list that has been scrolled.
 */
package com.pelnotro.better.module_follow.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.utils.LogUtils;

class CourseListScrollListener extends RecyclerView.OnScrollListener {
    final CourseListsActivity activity;

    CourseListScrollListener(CourseListsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        LogUtils.logWithTag(((BaseActivity) activity).TAG, "newState : " + newState);
        // Settling is not stored, so a fling that follows a drag keeps the dragging value and
        // still moves the line, while a scroll that starts from idle does not move it.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
            activity.lastCourseType = newState;
        }
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (activity.lastCourseType != RecyclerView.SCROLL_STATE_DRAGGING) {
            return;
        }
        // A negative range is clamped to zero, and a list that fits inside its extent gives
        // scrollable <= 0, which returns before the division below.
        final int totalHeight = recyclerView.computeVerticalScrollRange();
        final int range = totalHeight > 0 ? totalHeight : 0;

        final int scrollable = range - recyclerView.computeVerticalScrollExtent();
        if (scrollable <= 0) {
            return;
        }
        // Example: range 2000, extent 500 and offset 750 give pos 0.5; with a 1000-pixel list and
        // a 200-pixel line, the line moves 0.5 × (1000 - 200 - 100) = 350.
        final float pos = (float) (recyclerView.computeVerticalScrollOffset() * 1.0 / scrollable);

        activity.mainLine.setTranslationY(pos * (recyclerView.getHeight() - activity.mainLine.getHeight() - 100));
    }
}
