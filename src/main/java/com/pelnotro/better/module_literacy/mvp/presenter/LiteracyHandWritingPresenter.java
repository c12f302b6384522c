/*
 * Loads a word's saved tracing progress through one ProgressPresenter and shows it on the attached
 * view, with a loading state around the request. loadProgress shows the loading indicator before
 * sending. The callback hides it on success and on error alike, so each load that still has a view
 * ends with hideLoading.
 */
package com.pelnotro.better.module_literacy.mvp.presenter;

import com.cybevia.android.lib_common.base.ViewRef;
import com.cybevia.android.lib_common.net.callback.RequestCallback;
import com.pelnotro.better.module_literacy.mvp.contract.ProgressContracts;

import java.util.Map;

/**
 * 描红完成后存储进度的presenter, through ProgressPresenter (word/wordProgress).
 */
public class LiteracyHandWritingPresenter extends ViewRef<ProgressContracts.ProgressPlayerView> {

    private final ProgressPresenter model = new ProgressPresenter();

    /**
     * {chapterId, wordId, type}
     */
    public void loadProgress(Map<String, String> map) {
        // With no view attached, the request is still sent. The callback then drops the answer,
        // because getView() returns null.
        if (getView() != null) {
            getView().showLoading();
        }
        model.fetchProgress(map, new HandWritingProgressCallback(this));
    }

    /**
     * Hands the saved progress to the dialog.
     */
    static class HandWritingProgressCallback extends RequestCallback<Object> {
        final LiteracyHandWritingPresenter presenter;

        HandWritingProgressCallback(LiteracyHandWritingPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(Object result) {
            if (presenter.getView() != null) {
                presenter.getView().hideLoading();
                // hideLoading comes first so the progress appears without the loading state over
                // it.
                presenter.getView().showProgress(result);
            }
        }

        @Override
        public void onError(int code, String msg) {
            if (presenter.getView() != null) {
                presenter.getView().hideLoading();
                presenter.getView().showError(code, msg);
            }
        }
    }
}
