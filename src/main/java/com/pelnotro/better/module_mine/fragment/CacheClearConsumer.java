/*
 * Clears the app cache through the common CacheUtils helper whenever the observed click stream
 * emits, passing the fragment's host activity as the context.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.utils.CacheUtils;

import io.reactivex.functions.Consumer;

class CacheClearConsumer implements Consumer<kotlin.Unit> {
    final PersonageFragment fragment;

    CacheClearConsumer(PersonageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit event) throws Exception {
        CacheUtils.clearCache(fragment.getActivity());
    }
}
