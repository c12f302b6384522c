package com.pelnotro.better.module_mine.fragment;

import com.pelnotro.better.module_mine.view.BuyClassActivity;

import io.reactivex.c.g;

import kotlin.da;

/**
 * Reuses the fragment's shared intent. setClass replaces only its target, so extras put on it
 * earlier still travel along.
 */
class MyClassBuyClick implements g<da> {
    final MyClassOutListFragment fragment;

    MyClassBuyClick(MyClassOutListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(da ignored) throws Exception {
        this.fragment.intent.setClass(this.fragment.mContext, BuyClassActivity.class);
        MyClassOutListFragment target = this.fragment;
        target.startActivity(target.intent);
    }
}
