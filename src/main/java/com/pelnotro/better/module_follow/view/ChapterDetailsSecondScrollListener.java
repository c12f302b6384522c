/*
 * After every scroll event of a LinearLayoutManager list, next is hidden exactly when the last
 * item is fully visible, and previous is hidden when the first item is fully visible unless dx is
 * positive.
 */
package com.pelnotro.better.module_follow.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class ChapterDetailsSecondScrollListener extends RecyclerView.OnScrollListener {
    final ChapterDetailsActivity activity;
    private boolean scrolledDown = false;

    ChapterDetailsSecondScrollListener(ChapterDetailsActivity chapterDetailsActivity) {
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
        if (firstPostion == 0) {
            activity.previousButton.setVisibility(View.GONE);
        }
        // A positive dx, even 1, shows previous after the first-item check, so item 0 fully
        // visible with dx 1 still ends with previous shown.
        if (scrolledDown) {
            activity.previousButton.setVisibility(View.VISIBLE);
        }
        // An empty list gives -1 on both sides of this comparison, so next is hidden.
        if (lastPostion == itemCount - 1) {
            activity.nextButton.setVisibility(View.GONE);
        } else {
            activity.nextButton.setVisibility(View.VISIBLE);
        }
    }
}
