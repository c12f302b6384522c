/*
 * Shows or hides the activity's more image depending on whether the list came to rest at its end
 * after a downward scroll. onScrolled records the direction of the latest scroll step, and
 * onScrollStateChanged reads it once scrolling stops.
 */
package com.pelnotro.better.module_word.spoken;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class EnglishSentenceScrollListener extends RecyclerView.OnScrollListener {
    final EnglishSentenceListActivity activity;

    EnglishSentenceScrollListener(EnglishSentenceListActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the last scroll step counts, and a dy of 0 leaves this false.
     */
    boolean scrollingDown = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The cast assumes the RecyclerView uses a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();

            // With 20 items, the image hides only if item 19 is fully visible and the last move
            // was downward. Reaching the end while moving up, or stopping short, shows it again.
            if (lastPosition == layoutManager.getItemCount() - 1 && scrollingDown) {

                activity.moreImage.setVisibility(View.GONE);

            } else {
                activity.moreImage.setVisibility(View.VISIBLE);

            }
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0) {
            scrollingDown = true;    // scrolling down(to bottom)
        } else {
            scrollingDown = false;  // scrolling up(to top)
        }
    }
}
