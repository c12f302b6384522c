/*
 * Implements the report presenter contract over a FollowModel. Each method makes one model call
 * and passes a callback or listener built around this presenter, which later reads the view
 * through getView. startFollow, submitFollow, loadCourseList and uploadFollowFile show the loading
 * indicator first; loadFollowInfo, startPlayback and bindPlayer do not. For uploadFollowFile,
 * FollowDataCallback hides the indicator on both success and error.
 */
package com.pelnotro.better.module_follow.presenter;

import android.content.Context;

import com.cybevia.android.lib_common.base.ViewRef;
import com.pelnotro.better.module_follow.contract.ReportContract;
import com.pelnotro.better.module_follow.model.FollowModel;

import java.io.File;
import java.util.Map;

/**
 * 跟读Presenter
 */
public class FollowPresenterImpl extends ViewRef<ReportContract.ReportViewContract> implements ReportContract.ReportPresenterContract {
    /**
     * One model per presenter, and every call in this class goes through it.
     */
    private FollowModel model = new FollowModel();

    @Override
    public void startFollow(Context context, String lastStudy, int id, float fontSize) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.startEvaluation(context, lastStudy, id, fontSize, new ReportEvaluationListener(this));
    }

    @Override
    public void loadFollowInfo(Map<String, String> params, Context context) {
        model.recordLastStudy(context, params, new FollowObjectCallback(this));
    }

    @Override
    public void submitFollow(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.submitDubPart(params, new ReportDataCallback(this));
    }

    @Override
    public void loadCourseList(Context context) {
        if (getView() != null) {
            getView().showLoading();
        }
        // Calls stopEvaluation on the model and reports through ReportErrorListener.
        model.stopEvaluation(context, new ReportErrorListener(this));
    }

    @Override
    public void uploadFollowFile(Map<String, String> params, File file, boolean previewType, Context context) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.saveDraft(params, file, previewType, new FollowDataCallback(this));
    }


    @Override
    public void startPlayback() {
        // Calls stopAudio on the model. The view hears onPlayStart through FollowStartCallback
        // when the player reports start.
        model.stopAudio(new FollowStartCallback(this));
    }

    @Override
    public void bindPlayer(Context context, String mPath) {
        model.playAudio(context, mPath, new FollowPlayerCallback(this));
    }
}
