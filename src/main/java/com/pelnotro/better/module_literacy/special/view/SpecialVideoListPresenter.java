/*
 * Presenter for the topic video list. loadVideoList shows loading on the attached view and then
 * asks its model for the topic detail. The nested VideoListCallback hides loading and passes the
 * DataBean or the error back to the view. The view is re-read through getView at each step, so a
 * detached view simply skips the UI calls.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.ViewRef;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

import java.util.Map;

/**
 * 专题视频列表的presenter; the topic detail (home/specialTopicDetail) comes from
 * SpecialTopicDetailModelImpl.
 */
public class SpecialVideoListPresenter extends ViewRef<SpecialVideoListContract.View2> implements SpecialVideoListContract.Presenter {

    /**
     * One model per presenter, created together with it.
     */
    private final SpecialTopicDetailModelImpl model = new SpecialTopicDetailModelImpl();

    @Override
    public void loadVideoList(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        // The request is sent even when no view is attached; the callback then drops the result.
        model.requestSpecialTopicDetail(params, new VideoListCallback(this));
    }

    /**
     * Static nested class that holds the presenter explicitly and fetches the view only when a
     * result arrives.
     */
    static class VideoListCallback extends RequestCallback<DataBean> {
        final SpecialVideoListPresenter presenter;

        VideoListCallback(SpecialVideoListPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(DataBean dataBean) {
            if (presenter.getView() != null) {
                presenter.getView().hideLoading();
                presenter.getView().showSpecialVideos(dataBean);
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
