package com.pelnotro.better.module_textbook.view;

import io.reactivex.functions.Consumer;

class FinishClickConsumer implements Consumer<kotlin.da> {
    final WrongBookActivity activity;

    FinishClickConsumer(WrongBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(kotlin.da aVoid) throws Exception {
        activity.finish();
    }
}
