/*
 * Finishes the activity each time an event is emitted.
 */
package com.music;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class FinishActivityConsumer implements Consumer<Unit> {
    final MusicActivity activity;

    FinishActivityConsumer(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        activity.finish();
    }
}
