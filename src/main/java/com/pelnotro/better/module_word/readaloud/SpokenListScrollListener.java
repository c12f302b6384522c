/*
 * Decides, each time the list stops scrolling, whether the activity's more indicator shows. It
 * hides the indicator only when the last item is fully visible and the last scroll step moved
 * toward the end. onScrolled stores the direction of each step in a flag, and onScrollStateChanged
 * reads that flag once the state becomes idle.
 */
package com.pelnotro.better.module_word.readaloud;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class SpokenListScrollListener extends RecyclerView.OnScrollListener {
    boolean scrolledDown = false;
    final SpokenListActivity activity;

    SpokenListScrollListener(SpokenListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Both conditions must hold. For example, with item 9 of 10 fully visible but a last
            // step whose dy was negative, the indicator stays visible.
            if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 && scrolledDown) {
                //最后一项已经显示出来，则隐藏指导棒
                activity.ivMore.setVisibility(View.GONE);
            } else {
                activity.ivMore.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 监听list上下滚动的变量
     **/
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 小于0 手指向下滚动,大于0 手指向上滚动
        if (dy > 0) {
            //向上滚动
            scrolledDown = true;
        } else {
            // 向下滚动
            scrolledDown = false;
        }
    }
}
