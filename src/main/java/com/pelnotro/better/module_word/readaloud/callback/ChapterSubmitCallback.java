/*
 * Relays the result of ReadAloudViewRef.submitChapter to the view: success goes to
 * onChapterSubmitted and errors to onRequestError, each after hiding the loading that
 * submitChapter showed.
 */
package com.pelnotro.better.module_word.readaloud.callback;

import com.cybevia.android.lib_common.net.callback.ResultCallback;

/**
 * 提交章节的结果，成功后页面关闭
 */
class ChapterSubmitCallback extends ResultCallback<Object> {
    final ReadAloudViewRef presenter;

    ChapterSubmitCallback(ReadAloudViewRef presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        // When getView() returns null the result is dropped and loading is left untouched.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onChapterSubmitted(data);
        }
    }

    @Override
    public void onError(int code, String message) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onRequestError(code, message);
        }
    }
}
