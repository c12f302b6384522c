/*
 * Wraps two kinds of work: a speech-SDK evaluation session held in one field, and stateless
 * requests that post params either as a Gson JSON body or as multipart fields with a file.
 * startEvaluation must run before stopEvaluation; each start replaces the held session and each
 * stop releases it, so a second stop does nothing. Read-aloud calls use the pad/video paths, and
 * spoken-English calls use the practice paths.
 */
package com.pelnotro.better.module_word.readaloud.model;

import android.content.Context;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;
import com.cybevia.android.lib_common.net.request.UploadRequest;
import com.tencent.taisdk.TAIOralEvaluation;
import com.tencent.taisdk.TAIOralEvaluationCallback;
import com.tencent.taisdk.TAIOralEvaluationListener;
import com.tencent.taisdk.TAIOralEvaluationParam;

import java.io.File;
import java.util.Map;
import java.util.UUID;

/**
 * 专项朗读、英语口语评测的 model：腾讯口语评测，上传录音和评测结果，提交章节
 */
public class AssessmentModel extends BasePresenter {

    /**
     * 口语评测对象，每次评测新建
     */
    private TAIOralEvaluation evaluation;

    /**
     * 开始录音并评测
     */
    public void startEvaluation(Context context, String refText, int serverType, float scoreCoeff,
                                TAIOralEvaluationListener listener, TAIOralEvaluationCallback callback) {
        // A new SDK object for each start means stopEvaluation always acts on the most recent
        // session.
        evaluation = new TAIOralEvaluation();
        TAIOralEvaluationParam param = new TAIOralEvaluationParam();
        param.context = context;
        param.appId = "YOUR_APP_ID";
        param.sessionId = UUID.randomUUID().toString();
        // The mode, storage and file-type values are fixed for every session; only serverType,
        // scoreCoeff and refText vary per call.
        param.workMode = 1;
        param.evalMode = 2;
        param.storageMode = 1;
        param.serverType = serverType;
        param.fileType = 3;
        param.scoreCoeff = scoreCoeff;
        param.refText = refText;
        param.secretId = "YOUR_SECRET_ID";
        param.secretKey = "YOUR_SECRET_KEY";
        // The listener is set before starting, so the SDK has a receiver for results from the
        // first event.
        evaluation.setListener(listener);
        evaluation.startRecordAndEvaluation(param, callback);
    }

    /**
     * 停止录音，评测结果随后由 listener 回调
     */
    public void stopEvaluation(TAIOralEvaluationCallback callback) {
        // With no active session the SDK is never called, so EvaluationStopCallback does not fire;
        // clearing the field afterwards makes a repeated stop do nothing.
        if (evaluation != null) {
            evaluation.stopRecordAndEvaluation(callback);
            evaluation = null;
        }
    }

    /**
     * 专项朗读：上传一句的评测结果
     */
    public void uploadEvaluation(Map<String, String> params, ResponseCallback<Object> callback) {
        // The params map is serialised to one JSON object body, for example {"a":"1"} for a single
        // entry.
        DatabaseManager.request(new ApiRequest("pad/video/saveSpecialReadSentence")
                .setJsonBody(GsonHelper.getGson().toJson(params))).execute(callback);
    }

    /**
     * 专项朗读：上传录音文件
     */
    public void uploadRecordFile(Map<String, String> params, File file, ResponseCallback<DataBean> callback) {
        // Params go as multipart form fields beside the file part named "file"; the upload
        // requests set timeout(30), while the JSON requests leave the default.
        DatabaseManager.request(new UploadRequest("pad/video/uploadSpecialReadRecord")
                .params(params).timeout(30).addFile("file", file)).execute(callback);
    }

    /**
     * 专项朗读：提交章节
     */
    public void submitChapter(Map<String, String> params, ResponseCallback<Object> callback) {
        DatabaseManager.request(new ApiRequest("pad/video/submitSpecialReadChapter")
                .setJsonBody(GsonHelper.getGson().toJson(params))).execute(callback);
    }

    /**
     * 英语口语：上传一句的录音，由服务器打分
     */
    public void uploadPracticeRecord(Map<String, String> params, File file, ResponseCallback<DataBean> callback) {
        // Same multipart shape and timeout as uploadRecordFile, sent to the practice path.
        DatabaseManager.request(new UploadRequest("practice/uploadPracticeRecord")
                .params(params).timeout(30).addFile("file", file)).execute(callback);
    }

    /**
     * 英语口语：保存本章的练习记录
     */
    public void savePracticeRecord(Map<String, String> params, ResponseCallback<Object> callback) {
        // Same JSON body shape as submitChapter, sent to the practice path.
        DatabaseManager.request(new ApiRequest("practice/savePracticeRecord")
                .setJsonBody(GsonHelper.getGson().toJson(params))).execute(callback);
    }
}
