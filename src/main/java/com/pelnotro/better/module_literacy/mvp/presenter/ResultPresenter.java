/*
 * Backs the quiz result screen with two models. OralCalculationModel fetches an answer record by
 * recordId, shown with a loading indicator that the callback clears on both outcomes.
 * ReviewPresenter submits the daily task, with no loading indicator. The two requests are
 * independent, and each reports through its own callback, which does nothing when getView()
 * returns null.
 */
package com.pelnotro.better.module_literacy.mvp.presenter;

import android.content.Context;

import com.cybevia.android.lib_common.base.ViewRef;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;
import com.pelnotro.better.module_literacy.mvp.contract.ResultContract;

import java.util.HashMap;
import java.util.Map;

/**
 * 口算结果的presenter: the answer record (OralCalculationModel) and the daily task
 * (ReviewPresenter, clock/doFinishDailyTask).
 */
public class ResultPresenter extends ViewRef<ResultContract.ResultView> {

    private final OralCalculationModel model = new OralCalculationModel();
    private final ReviewPresenter taskModel = new ReviewPresenter();

    /**
     * {recordId}
     */
    public void requestOralRecord(Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.fetchRecord(map, new OralRecordCallback(this));
    }

    /**
     * {finishNum, dailyTaskType}
     */
    public void submitDailyTask(HashMap<String, Object> map, Context context) {
        // Values become text with String.valueOf before submission. With Integer values, finishNum
        // 1 and dailyTaskType 2 become "1" and "2", and a null value becomes "null". Keys are
        // copied as they are.
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            params.put(e.getKey(), String.valueOf(e.getValue()));
        }
        taskModel.submitParams(params, new DailyTaskResultCallback(this));
    }

    static class OralRecordCallback extends RequestCallback<DataBean> {
        final ResultPresenter presenter;

        OralRecordCallback(ResultPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(DataBean dataBean) {
            if (presenter.getView() != null) {
                presenter.getView().hideLoading();
                presenter.getView().showOralRecord(dataBean);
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

    /**
     * Passes the task answer untyped to showResult and errors to showError. It leaves the loading
     * state alone, since submitDailyTask never shows one.
     */
    static class DailyTaskResultCallback extends RequestCallback<Object> {
        final ResultPresenter presenter;

        DailyTaskResultCallback(ResultPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(Object result) {
            if (presenter.getView() != null) {
                presenter.getView().showResult(result);
            }
        }

        @Override
        public void onError(int code, String msg) {
            if (presenter.getView() != null) {
                presenter.getView().showError(code, msg);
            }
        }
    }
}
