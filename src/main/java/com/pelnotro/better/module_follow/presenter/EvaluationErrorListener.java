package com.pelnotro.better.module_follow.presenter;

import com.tencent.taisdk.TAIError;
import com.vise.utils.c.c_2;
import com.cybevia.android.lib_common.e.OralEvaluationCallback;

/**
 * Used by startEvaluation. A stop error hides the loading that startEvaluation showed.
 */
class EvaluationErrorListener extends OralEvaluationCallback {

    final ScorePresenter presenter;

    EvaluationErrorListener(ScorePresenter presenter) {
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
