/*
 * Pass-through HttpCallback that hands onSuccess and onError, unchanged, to the callback supplied
 * by the presenter. The model reference is stored but not read here.
 */
package com.pelnotro.better.module_textbook.view;

import com.cybevia.android.lib_common.net.callback.HttpCallback;

class DelegatingChapterRecordCallback extends HttpCallback<Object> {
    final ChapterRecordModelImpl model;
    final HttpCallback delegate;

    DelegatingChapterRecordCallback(ChapterRecordModelImpl model, HttpCallback delegate) {
        super();
        this.model = model;
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(Object data) {
        delegate.onSuccess(data);
    }

    @Override
    public void onError(int code, String msg) {
        delegate.onError(code, msg);
    }
}
