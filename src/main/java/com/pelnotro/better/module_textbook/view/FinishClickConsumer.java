/*
 * Closes WrongBookActivity when the throttled back-button click stream emits. The emitted Unit
 * carries no data.
 */
package com.pelnotro.better.module_textbook.view;

import io.reactivex.functions.Consumer;

class FinishClickConsumer implements Consumer<kotlin.Unit> {
    final WrongBookActivity activity;

    FinishClickConsumer(WrongBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(kotlin.Unit aVoid) throws Exception {
        activity.finish();
    }
}
