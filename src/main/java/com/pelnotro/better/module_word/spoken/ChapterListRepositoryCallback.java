/*
 * Forwards success and failure from the HTTP layer unchanged to the callback it wraps.
 */
package com.pelnotro.better.module_word.spoken;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

class ChapterListRepositoryCallback extends ApiCallback<DataBean> {
    final ChapterListRepository repo;
    /**
     * The raw ApiCallback type lets onSuccess pass the DataBean on without a generic check.
     */
    final ApiCallback cb;

    ChapterListRepositoryCallback(ChapterListRepository repository, ApiCallback callback) {
        this.repo = repository;
        this.cb = callback;
    }

    @Override
    public void onSuccess(DataBean t) {
        cb.onSuccess(t);
    }

    @Override
    public void onFailure(int code, String msg) {
        cb.onFailure(code, msg);
    }
}
