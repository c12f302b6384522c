package com.pelnotro.better.module_follow.presenter;

import com.tencent.taisdk.TAIError;
import com.vise.utils.handler.HandlerUtil;
import com.cybevia.android.lib_common.e.OralEvaluationCallback;

/**
 * Reports a stop error to the view, hiding loading first. The null check runs inside the HandlerUtil.runOnUiThread
 * lambda.
 */
class ReportErrorListener extends OralEvaluationCallback {

    final FollowPresenterImpl presenter;

    ReportErrorListener(FollowPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStopError(final TAIError error) {
        super.onStopError(error);
        HandlerUtil.runOnUiThread(() -> {
            if (presenter.getView() != null) {
                presenter.getView().hideLoading();
                presenter.getView().onStopError(error);
            }
        });
    }
}
