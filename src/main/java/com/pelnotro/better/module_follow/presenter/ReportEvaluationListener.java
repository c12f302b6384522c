/*
 * Relays oral evaluation events to the view of a FollowPresenterImpl. Each override runs the base
 * handling on the calling thread. Then, on the UI thread, it checks for a view and hides loading
 * before handing on the event.
 */
package com.pelnotro.better.module_follow.presenter;

import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.vise.utils.handler.HandlerUtil;
import com.cybevia.android.lib_common.e.OralEvaluationCallback;

/**
 * Oral evaluation callback for FollowPresenterImpl. View updates run inside the lambda passed to
 * HandlerUtil.runOnUiThread.
 */
class ReportEvaluationListener extends OralEvaluationCallback {

    /**
     * Read only on the UI thread, when an event is delivered.
     */
    final FollowPresenterImpl presenter;

    ReportEvaluationListener(FollowPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(final TAIError error) {
        super.onError(error);
        HandlerUtil.runOnUiThread(() -> {
            if (presenter.getView() != null) {
                presenter.getView().hideLoading();
                presenter.getView().onError(error);
            }
        });
    }

    /**
     * 评测结果回调
     *
     * @param error                 错误信息
     */
    @Override
    public void onResult(final TAIOralEvaluationData taiOralEvaluationData, final TAIOralEvaluationRet result, final TAIError error) {
        super.onResult(taiOralEvaluationData, result, error);
        // Unlike ScorePresenter's EvaluationListener, this also hides loading before onResult.
        HandlerUtil.runOnUiThread(() -> {
            if (presenter.getView() != null) {
                presenter.getView().hideLoading();
                presenter.getView().onResult(taiOralEvaluationData, result, error);
            }
        });
    }
}
