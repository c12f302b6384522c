/*
 * Handles taps on child views of a course row. It first records the tapped row's item on the
 * fragment, then either hands it to the fragment's study handler or opens the purchase screen.
 */
package com.pelnotro.better.module_mine.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.view.BuyClassActivity;

class MyClassItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final MyClassListFragment fragment;

    MyClassItemChildClickListener(MyClassListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // rights is set before the id check, so it updates on any child tap, including ids that
        // neither branch handles.
        fragment.rights = fragment.adapter.getData().get(position);
        if (view.getId() == R.id.item_my_class_go_study) {
            fragment.handleRightClick(fragment.rights);
        } else if (view.getId() == R.id.item_my_class_go_buy) {
            fragment.intent.setClass(fragment.mContext, BuyClassActivity.class);
            fragment.startActivity(fragment.intent);
        }
    }
}
