/*
 * Presenter for the scoring screen, attached to its view through ViewRef. Every call goes to one
 * OralEvaluationModel with a new callback that holds this presenter, and each callback looks up
 * the view only when it reports. loadScoreDetail, loadScoreList, queryScore and startEvaluation
 * show loading first, and their callbacks hide it when reporting. evaluateSentence, submitScore,
 * playVoice and stopPlaying show no loading.
 */
package com.pelnotro.better.module_follow.presenter;

import android.content.Context;

import com.cybevia.android.lib_common.base.ViewRef;
import com.pelnotro.better.module_follow.contract.ScoreContract;
import com.pelnotro.better.module_follow.model.OralEvaluationModel;

import java.util.Map;

public class ScorePresenter extends ViewRef<ScoreContract.ScoreViewContract>
        implements ScoreContract.ScorePresenterContract {

    /**
     * Created with the presenter and shared by all its calls.
     */
    private OralEvaluationModel model = new OralEvaluationModel();

    @Override
    public void evaluateSentence(Context context, float score, String responseText, int type) {
        // EvaluationListener delivers onResult and onError on the UI thread.
        model.evaluateSentence(context, score, responseText, type, new EvaluationListener(this));
    }

    @Override
    public void loadScoreDetail(Map<String, String> params, Context context, boolean isupload) {
        if (getView() != null) {
            getView().showLoading();
        }
        // isupload goes to the model unchanged.
        model.loadScoreDetail(params, new ScoreCallback(this),isupload);
    }

    @Override
    public void submitScore(Map<String, String> params, Context context) {
        // Shows no loading, which matches UploadCallback hiding none.
        model.submitScore(context, params, new UploadCallback(this));
    }

    @Override
    public void loadScoreList(Map<String, String> params) {
        if(getView() != null){
            getView().showLoading();
        }
        model.loadScoreList(params, new ScoreDataCallback(this));
    }

    @Override
    public void queryScore(Map<String, String> params, Context context) {
        if(getView() != null){
            getView().showLoading();
        }
        model.queryScore(params, new SaveCallback(this));
    }

    @Override
    public void startEvaluation(Context context) {
        if(getView() != null){
            getView().showLoading();
        }
        model.startEvaluation(context, new EvaluationErrorListener(this));
    }

    @Override
    public void playVoice(Context context, String url) {
        model.playVoice(context, url, new RecordPlayerListener(this));
    }

    @Override
    public void stopPlaying() {
        // The model stops the player; RecordCompleteListener tells the view through onPlayStart.
        model.addListener(new RecordCompleteListener(this));
    }
}
