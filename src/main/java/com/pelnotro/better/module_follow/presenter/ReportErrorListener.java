package com.pelnotro.better.module_follow.presenter;

import com.tencent.taisdk.TAIError;
import com.vise.utils.c.c_2;
import com.cybevia.android.lib_common.e.OralEvaluationCallback;

/**
 * Reports a stop error to the view, hiding loading first. The null check runs inside the c_2.b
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
        c_2.b(() -> {
            if (presenter.getView() != null) {
                presenter.getView().hideLoading();
                presenter.getView().onStopError(error);
            }
        });
    }
}
