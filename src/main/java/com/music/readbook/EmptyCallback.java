/*
 * Callback for requests such as the daily task report whose result and errors are both ignored.
 */
package com.music.readbook;

import com.cybevia.android.lib_common.net.callback.HttpCallback;

class EmptyCallback extends HttpCallback<Object> {
    final ReadBookService service;
    EmptyCallback(ReadBookService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Object obj) {

    }

    @Override
    public void onError(int code, String msg) {

    }
}
