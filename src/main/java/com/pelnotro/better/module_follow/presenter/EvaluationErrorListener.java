/*
 * Evaluation callback that ScorePresenter.startEvaluation hands to the model; only onStopError is
 * overridden. It runs the base handling, then on the UI thread hides the loading that
 * startEvaluation showed. It then passes the error to an attached view.
 */
package com.pelnotro.better.module_follow.presenter;

import com.tencent.taisdk.TAIError;
import com.vise.utils.handler.HandlerUtil;
import com.cybevia.android.lib_common.e.OralEvaluationCallback;

class EvaluationErrorListener extends OralEvaluationCallback {

    final ScorePresenter presenter;

    EvaluationErrorListener(ScorePresenter presenter) {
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
