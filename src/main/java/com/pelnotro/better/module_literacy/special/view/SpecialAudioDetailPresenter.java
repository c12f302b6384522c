/*
 * Loads one audio album's detail through SpecialAudioModel and shows it on the attached view. The
 * loading indicator is shown before the request and hidden by the callback on success and on error
 * alike.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.ViewRef;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

import java.util.Map;

/**
 * 专辑详情-音频的presenter.
 */
public class SpecialAudioDetailPresenter extends ViewRef<SpecialAudioDetailContract.SpecialAudioDetailView> {

    private final SpecialAudioModel model = new SpecialAudioModel();

    /**
     * {specialAlbumId, type}
     */
    public void loadSpecialAudioDetail(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        // Each call creates a new callback holding this presenter. It checks getView() only when
        // the response arrives, so an answer that comes with no view attached is dropped.
        model.fetchAudioDetail(params, new AudioDetailCallback(this));
    }

    static class AudioDetailCallback extends HttpCallback<DataBean> {
        final SpecialAudioDetailPresenter presenter;

        AudioDetailCallback(SpecialAudioDetailPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(DataBean dataBean) {
            if (presenter.getView() != null) {
                presenter.getView().hideLoading();
                // hideLoading runs before the detail is shown, so the loading state never covers
                // the loaded album.
                presenter.getView().showSpecialAudioDetail(dataBean);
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
