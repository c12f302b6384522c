/*
 * Opens the course-purchase screen each time the observed click stream emits, by pointing the
 * fragment's shared Intent at that activity and starting it from the fragment.
 */
package com.pelnotro.better.module_mine.fragment;

import com.pelnotro.better.module_mine.view.BuyClassActivity;

import io.reactivex.functions.Consumer;

class BuyClickConsumer implements Consumer<kotlin.Unit> {
    final MyClassListFragment fragment;

    BuyClickConsumer(MyClassListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit event) throws Exception {
        fragment.intent.setClass(fragment.mContext, BuyClassActivity.class);
        fragment.startActivity(fragment.intent);
    }
}
