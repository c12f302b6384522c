/*
 * Runs the mental-arithmetic quiz screen over one OralCalculationModel, which posts each map as a
 * JSON body. Loading questions hands the list straight to showCatalogData. Submitting answers is
 * wrapped in showLoading and hideLoading, and the returned DataBean goes to onSubmitSuccess. Both
 * callbacks skip the view when getView() returns null.
 */
package com.pelnotro.better.module_literacy.mvp.presenter;

import com.cybevia.android.lib_common.base.ViewRef;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;
import com.pelnotro.better.module_literacy.mvp.contract.oral.OralCalculationContract;

import java.util.List;
import java.util.Map;

/**
 * 口算答题的presenter: loads the questions and submits the answers.
 */
public class OralCalculationPresenter extends ViewRef<OralCalculationContract> {

    private final OralCalculationModel model = new OralCalculationModel();

    /**
     * The keys are passed on unchanged, and no loading indicator is shown for this request.
     */
    public void loadQuestionList(Map<String, String> map) {
        model.fetchQuestions(map, new QuestionListCallback(this));
    }

    /**
     * Every value, questionDetails included, is a String, so Gson writes it into the body as a
     * JSON string.
     */
    public void submitQuestionDetails(Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.submitAnswers(map, new SubmitAnswersCallback(this));
    }

    static class QuestionListCallback extends RequestCallback<List<DataListBean>> {
        final OralCalculationPresenter presenter;

        QuestionListCallback(OralCalculationPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(List<DataListBean> list) {
            if (presenter.getView() != null) {
                presenter.getView().showCatalogData(list);
            }
        }

        @Override
        public void onError(int code, String msg) {
            if (presenter.getView() != null) {
                presenter.getView().showError(code, msg);
            }
        }
    }

    /**
     * Hides the loading indicator on both outcomes before passing on the result or the error.
     */
    static class SubmitAnswersCallback extends RequestCallback<DataBean> {
        final OralCalculationPresenter presenter;

        SubmitAnswersCallback(OralCalculationPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(DataBean dataBean) {
            if (presenter.getView() != null) {
                presenter.getView().hideLoading();
                presenter.getView().onSubmitSuccess(dataBean);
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
