/*
 * Opens BuyClassActivity each time its click stream fires. It reuses the fragment's shared intent,
 * so setClass replaces the intent's target while any extras already on it are carried along.
 */
package com.pelnotro.better.module_mine.fragment;

import com.pelnotro.better.module_mine.view.BuyClassActivity;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class MyClassBuyClick implements Consumer<Unit> {
    final MyClassOutListFragment fragment;

    MyClassBuyClick(MyClassOutListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Unit ignored) throws Exception {
        this.fragment.intent.setClass(this.fragment.mContext, BuyClassActivity.class);
        MyClassOutListFragment target = this.fragment;
        target.startActivity(target.intent);
    }
}
