/*
 * Relays oral evaluation events from ScorePresenter.evaluateSentence to the score view. Each
 * override runs the base handling on the calling thread. It then checks for a view once, on the UI
 * thread, so a view detached in the meantime receives nothing.
 */
package com.pelnotro.better.module_follow.presenter;

import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.vise.utils.handler.HandlerUtil;
import com.cybevia.android.lib_common.e.OralEvaluationCallback;
import com.cybevia.android.lib_common.utils.LogUtils;

/**
 * Oral evaluation callback for ScorePresenter. View updates run inside the lambda passed to HandlerUtil.runOnUiThread.
 */
class EvaluationListener extends OralEvaluationCallback {

    final ScorePresenter presenter;

    EvaluationListener(ScorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(final TAIError error) {
        super.onError(error);
        HandlerUtil.runOnUiThread(() -> {
            // Logs the error's requestId even when no view is attached.
            LogUtils.log("onEvaluationData_startEvaluate" + error.requestId);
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
        // Unlike onError, this does not hide loading; evaluateSentence shows none either.
        HandlerUtil.runOnUiThread(() -> {
            if (presenter.getView() != null) {
                presenter.getView().onResult(taiOralEvaluationData, result, error);
            }
        });
    }
}
