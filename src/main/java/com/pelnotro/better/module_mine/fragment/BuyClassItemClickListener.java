/*
 * Opens the course-purchase screen when the buy button inside a list row is tapped, using the
 * fragment's shared Intent and context.
 */
package com.pelnotro.better.module_mine.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.view.BuyClassActivity;

class BuyClassItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final MyClassListFragment fragment;

    BuyClassItemClickListener(MyClassListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the buy child view reacts here; taps on other child views are ignored, and the row
        // position is not used.
        if (view.getId() == R.id.item_my_class_go_buy) {
            // setClass retargets the shared Intent, so any extras already on it are sent along as
            // well.
            fragment.intent.setClass(fragment.mContext, BuyClassActivity.class);
            fragment.startActivity(fragment.intent);
        }
    }
}
