/*
 * Implements an RxJava Consumer that finishes ChangelistWrongBookActivity each time a click event
 * arrives; bindClicks subscribes it to the back button.
 */
package com.pelnotro.better.module_textbook.view;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

/**
 * 点击退出页面的lambda实现
 */

class ChangelistFinishConsumer implements Consumer<Unit> {
    final ChangelistWrongBookActivity activity;

    ChangelistFinishConsumer(ChangelistWrongBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        activity.finish();
    }
}
