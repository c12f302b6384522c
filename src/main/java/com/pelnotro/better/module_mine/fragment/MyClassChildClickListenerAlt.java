/*
 * Handles child-view clicks in the class list in the same way as MyClassChildClickListener. Only
 * the go_buy view starts BuyClassActivity, using the fragment's shared intent.
 */
package com.pelnotro.better.module_mine.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.view.BuyClassActivity;

class MyClassChildClickListenerAlt implements BaseQuickAdapter.OnItemChildClickListener {
    final MyClassOutListFragment fragment;

    MyClassChildClickListenerAlt(MyClassOutListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        // The study button and any other view are ignored, and so is the position argument.
        if (view.getId() != R.id.item_my_class_go_study && view.getId() == R.id.item_my_class_go_buy) {
            this.fragment.intent.setClass(this.fragment.mContext, BuyClassActivity.class);
            MyClassOutListFragment target = this.fragment;
            target.startActivity(target.intent);
        }
    }
}
