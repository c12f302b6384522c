/*
 * Sets the activity's previous and next buttons after each scroll of a LinearLayoutManager list:
 * next hides exactly when the last item is fully visible, and previous hides when the first item
 * is fully visible but shows on any event with a positive dx.
 */
package com.pelnotro.better.module_follow.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class ChapterDetailsScrollListener extends RecyclerView.OnScrollListener {
    final ChapterDetailsActivity activity;
    private boolean scrolledDown = false;

    ChapterDetailsScrollListener(ChapterDetailsActivity chapterDetailsActivity) {
        this.activity = chapterDetailsActivity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.scrolledDown = dx > 0;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastPostion = layoutManager.findLastCompletelyVisibleItemPosition();
        int firstPostion = layoutManager.findFirstCompletelyVisibleItemPosition();
        int itemCount = layoutManager.getItemCount();
        if (firstPostion == 0){
            activity.previousButton.setVisibility(View.GONE);
        }
        // This check runs after the first-item check, so an event with dx 5 while item 0 is fully
        // visible ends with previous shown.
        if (scrolledDown){
            activity.previousButton.setVisibility(View.VISIBLE);
        }
        // With no fully visible item the position is -1, so 10 items keep next shown (-1 against
        // 9) while an empty list hides it (-1 against -1).
        if (lastPostion == itemCount - 1){
            activity.nextButton.setVisibility(View.GONE);
        }else {
            activity.nextButton.setVisibility(View.VISIBLE);
        }
    }
}
