/*
 * Accepts events and does nothing with them.
 */
package com.music;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class IgnoreConsumer implements Consumer<Unit> {
    final MusicActivity activity;

    IgnoreConsumer(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
    }
}
