/*
 * GridLayoutManager for one month's date grid that refuses vertical scrolling, so the grid stays
 * fixed inside the month list.
 */
package com.pelnotro.better.module_mine.calear.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

class MonthLayoutManager extends GridLayoutManager {

    final MonthAdapter adapter;

    MonthLayoutManager(MonthAdapter adapter, Context context, int spanCount) {
        super(context, spanCount);
        this.adapter = adapter;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
