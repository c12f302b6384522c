/*
 * Toggles the "more" hints of UnderstandBeautyDetailActivity as the user scrolls. Once the
 * right-hand list is at its bottom, the arrow and the bottom hint are hidden. Otherwise all three
 * hints are shown again if the selected tab's list is long enough.
 */
package com.pelnotro.better.module_home.view;

import android.view.View;

class DetailScrollListener implements View.OnScrollChangeListener {
    final UnderstandBeautyDetailActivity detailActivity;

    DetailScrollListener(UnderstandBeautyDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        //监听recyclerView滑动，若到底，则不显示更多提示
        if (detailActivity.isAtBottom(detailActivity.rightRecycler)) {
            // Only moreImage and bottomMoreView are hidden here; topMoreView keeps whatever
            // visibility it had.
            detailActivity.moreImage.setVisibility(View.GONE);
            detailActivity.bottomMoreView.setVisibility(View.GONE);
        } else {
            // Hints reappear only when the current tab holds more than two items, counting picList
            // for tab 0 and videoList for tab 1. With two or fewer items, or any other tab,
            // visibility is left unchanged. For example, three pictures on tab 0 show the hints,
            // and two do not.
            if (detailActivity.selectedTab == 0) {
                if (detailActivity.picList.size() > 2) {
                    detailActivity.topMoreView.setVisibility(View.VISIBLE);
                    detailActivity.moreImage.setVisibility(View.VISIBLE);
                    detailActivity.bottomMoreView.setVisibility(View.VISIBLE);
                }
            } else if (detailActivity.selectedTab == 1) {
                if (detailActivity.videoList.size() > 2) {
                    detailActivity.topMoreView.setVisibility(View.VISIBLE);
                    detailActivity.moreImage.setVisibility(View.VISIBLE);
                    detailActivity.bottomMoreView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
