/*
 * Backs the follow-read screens with three kinds of work: HTTP calls for dub parts, drafts and
 * last-study records, a Tencent TAI oral evaluation session with a one-second timer, and playback
 * of one audio clip at a time. The evaluation, elapsedTime, timerDisposable and player fields are
 * shared between the start/stop and play/stop method pairs. startEvaluation replaces any earlier
 * evaluation and timer, and stopEvaluation must come after at least one start because it uses
 * evaluation directly. playAudio releases any previous player before creating a new one, and
 * stopAudio releases it and sets the field to null. Each network result goes through a wrapper
 * callback built from this model and the caller's callback.
 */
package com.pelnotro.better.module_follow.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.taisdk.TAIOralEvaluation;
import com.tencent.taisdk.TAIOralEvaluationParam;
import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.e.MediaPlayerCallback;
import com.cybevia.android.lib_common.e.OralEvaluationCallback;
import com.cybevia.android.lib_common.livedata.MusicStatusLiveData;
import com.cybevia.android.lib_common.net.HttpManager;
import com.cybevia.android.lib_common.net.callback.ResultCallback;
import com.cybevia.android.lib_common.net.request.JsonPostRequest;
import com.cybevia.android.lib_common.net.request.MultipartPostRequest;
import com.cybevia.android.lib_common.utils.RxTimerUtil;
import com.pelnotro.better.lib_middle_audio.CustomIjkExo2MediaPlayer;
import com.pelnotro.better.module_follow.contract.ReportContract;

import java.io.File;
import java.util.Map;
import java.util.UUID;

import io.reactivex.disposables.Disposable;

public class FollowModel extends BasePresenter implements ReportContract.ReportModel {

    //语音测评必备对象
    TAIOralEvaluation evaluation;
    /**
     * Reset to 0 whenever an evaluation starts or stops; the timer callback created in
     * startEvaluation receives this model, so it can reach this value.
     */
    float elapsedTime = 0;

    @Override
    public void submitDubPart(Map<String, String> params, final ResultCallback<DataBean> callback) {
        // Serializes the whole params map with Gson into the JSON body for chapter/dubPart, so
        // every entry is sent as given.
        JsonPostRequest method = new JsonPostRequest("chapter/dubPart").upJson(GsonHelper.getGson().toJson(params));
        // enqueue runs asynchronously; the result reaches the caller through ZForwardingCallback,
        // which wraps this model and the caller's callback.
        HttpManager.newCall(method).enqueue(new ZForwardingCallback(this, callback));
    }
    /**
     * 接入腾讯口语评测
     */
    @Override
    public void startEvaluation(Context context, String contentText, int serverType,float score , final OralEvaluationCallback callback) {
        // Any Throwable from publishing the music status or pausing playback is printed and
        // swallowed, so the evaluation still starts.
        try {
            // Publishes 2 on the shared music-status LiveData before pausing; stopEvaluation later
            // publishes 1. setValue must be called on the main thread.
            MusicStatusLiveData.getInstance().setValue(2);
            com.lzx.starrysky.StarrySky.with().pauseMusic();

        }catch (Throwable throwable ) {

            throwable.printStackTrace();
        }
        // Removes the listener before stopping the previous session so that session's results no
        // longer reach any listener; errors from that stop go to the new caller's onStopError.
        if (evaluation != null) {
            evaluation.setListener(null);
            evaluation.stopRecordAndEvaluation(callback::onStopError);
        }
        // Each call builds a new evaluator and parameter object, and the random UUID gives every
        // session its own sessionId.
        evaluation = new TAIOralEvaluation();
        final TAIOralEvaluationParam oralEvaluationParam = new TAIOralEvaluationParam();
        // 设置评测需要的context对象
        oralEvaluationParam.context = context;
        // 填入注册的AppID
        oralEvaluationParam.appId = "YOUR_APP_ID";
        //设置SessionId
        oralEvaluationParam.sessionId = UUID.randomUUID().toString();
        // 设置录音模式
        oralEvaluationParam.workMode = 1;
        // 设置评测模式
        oralEvaluationParam.evalMode = 2;
        // 设置存储模式
        oralEvaluationParam.storageMode = 1;
        // 设置服务类型
        oralEvaluationParam.serverType = serverType;
        // 设置语音源类型
        oralEvaluationParam.fileType = 3;
        //章节难度
        oralEvaluationParam.scoreCoeff = score;
        //设置评测的文本
        oralEvaluationParam.refText = contentText;
        oralEvaluationParam.secretId = "YOUR_SECRET_ID";
        oralEvaluationParam.secretKey = "YOUR_SECRET_KEY";
        // The start result goes to callback.onError. Results from the running evaluation arrive
        // through the listener set on the next line.
        evaluation.startRecordAndEvaluation(oralEvaluationParam, callback::onError);

        evaluation.setListener(new ZOralEvaluationListener(this, callback));

        // Disposes any timer left from an earlier start so only one interval runs, then resets
        // elapsed time to 0 before starting the new one.
        if (null != timerDisposable) {
            timerDisposable.dispose();
        }
        elapsedTime = 0;
        // The interval period is 1000 ms, and ZEvaluationTimerCallback receives this model plus
        // the caller's callback.
        timerDisposable = RxTimerUtil.interval(1000L, new ZEvaluationTimerCallback(this, callback));
    }

    /**
     * 停止腾讯口语评测, 时间重置为0
     */
    @Override
    public void stopEvaluation(Context context, final OralEvaluationCallback callback) {

        // Publishes 1 on the music-status LiveData, the counterpart of the 2 published in
        // startEvaluation.
        MusicStatusLiveData.getInstance().setValue(1);
        elapsedTime = 0f;
        // Nulls the disposable after disposing it, so a later start or stop skips the dispose
        // step.
        if (null != timerDisposable) {
            timerDisposable.dispose();
            timerDisposable = null;

        }

        // Requires that startEvaluation ran earlier, because evaluation is used without a null
        // check; errors from stopping go to onStopError.
        evaluation.stopRecordAndEvaluation(callback::onStopError);
    }
    /**
     * 播放音源
     * */
    private CustomIjkExo2MediaPlayer player;

    /**
     * 播放音源
     */
    @Override
    public void playAudio(final Context context, final String path, final MediaPlayerCallback<String> callback) {

        // Stops and releases any previous player so that only one clip plays; every call creates a
        // new player.
        if (player != null) {
            player.stop();
            player.release();
        }
        player = new CustomIjkExo2MediaPlayer(context);
        // If setDataSource throws one of the three caught exceptions, the trace is printed and
        // prepareAsync never runs, so the player stays assigned but onPrepared is not reported.
        try {
            // 重置多媒体
            player.reset();
            // 为多媒体对象设置播放路径
            player.setDataSource(path);
            // 异步准备

            player.setOnPreparedListener(iMediaPlayer -> {
                // Playback starts only once the asynchronous preparation finishes, and onPrepared
                // is reported after start.
                player.start();
                callback.onPrepared(iMediaPlayer);
            });

            // The prepared listener is attached before prepareAsync so that the prepared event
            // cannot be missed.
            player.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
            e.printStackTrace();
        }
        //监听
        if (player == null) {
            return;
        }
        //添加播放事件
        player.setOnCompletionListener(callback::onCompletion);

    }

    /**
     * 停止播放音源
     */
    @Override
    public void stopAudio(final MediaPlayerCallback<String> callback) {
        // Does nothing when no player exists. onStart fires before the player stops, and nulling
        // the player makes repeat calls no-ops.
        if (player != null) {
            callback.onStart();
            player.stop();
            player.release();
            player = null;
        }
    }



    @Override
    public void saveDraft(Map<String, String> params, File file, boolean isFinalSubmit, ResultCallback<DataBean> callback) {
        // A final submit sends chapterUserDubId plus the four averages (avgScore, avgAccuracy,
        // avgFluency, avgComplete) and is handled by ZDubSaveCallback.
        if (isFinalSubmit) {
            // All three branches post multipart data to the same endpoint with the recording under
            // "file"; they differ only in which fields they send and which callback they use.
            MultipartPostRequest method =
                    new MultipartPostRequest("chapter/padSaveDraftEnglish")
                            .params("score", params.get("score"))
                            .params("chapterDubPartId", params.get("chapterDubPartId"))
                            .params("chapterVideoId", params.get("chapterVideoId"))
                            .params("chapterUserDubId", params.get("chapterUserDubId"))
                            .params("accuracy", params.get("accuracy"))
                            .params("fluency", params.get("fluency"))
                            .params("completion", params.get("completion"))
                            .params("jsonStr", params.get("jsonStr"))
                            .params("isLast", params.get("isLast"))
                            .params("avgScore", params.get("avgScore"))
                            .params("avgAccuracy", params.get("avgAccuracy"))
                            .params("avgFluency", params.get("avgFluency"))
                            .params("avgComplete", params.get("avgComplete"))
                            .addFile("file", file);

            HttpManager.newCall(method).enqueue(new ZDubSaveCallback(this, callback));
        } else {
            // For a non-final save, currentLocation "0" omits chapterUserDubId and uses
            // ZDubReportCallback, while any other value, e.g. "3", includes it and uses
            // ZDubPartCallback. currentLocation must be present, or equals throws
            // NullPointerException.
            if (params.get("currentLocation").equals("0")) {
                MultipartPostRequest method =
                        new MultipartPostRequest("chapter/padSaveDraftEnglish")
                                .params("score", params.get("score"))
                                .params("chapterDubPartId", params.get("chapterDubPartId"))
                                .params("chapterVideoId", params.get("chapterVideoId"))
                                .params("accuracy", params.get("accuracy"))
                                .params("fluency", params.get("fluency"))
                                .params("completion", params.get("completion"))
                                .params("isLast", params.get("isLast"))
                                .params("jsonStr", params.get("jsonStr"))
                                .addFile("file", file);
                HttpManager.newCall(method).enqueue(new ZDubReportCallback(this, callback));
            } else {
                MultipartPostRequest method =
                        new MultipartPostRequest("chapter/padSaveDraftEnglish")
                                .params("score", params.get("score"))
                                .params("chapterDubPartId", params.get("chapterDubPartId"))
                                .params("chapterVideoId", params.get("chapterVideoId"))
                                .params("chapterUserDubId", params.get("chapterUserDubId"))
                                .params("accuracy", params.get("accuracy"))
                                .params("fluency", params.get("fluency"))
                                .params("completion", params.get("completion"))
                                .params("isLast", params.get("isLast"))
                                .params("jsonStr", params.get("jsonStr"))
                                .addFile("file", file);
                HttpManager.newCall(method).enqueue(new ZDubPartCallback(this, callback));
            }
        }
    }
    @Override
    public void recordLastStudy(Context c, Map<String, String> param, ResultCallback<Object> callback) {
        // fastjson serializes the map into a JSON object body for the last-study endpoint, and the
        // result goes through ZRecordCallback.
        String json = JSON.toJSONString(param);
        JsonPostRequest method = new JsonPostRequest("chapter/doRecordLastStudyChapterClass").upJson(json);
        HttpManager.newCall(method).enqueue(new ZRecordCallback(this, callback));
    }
    /**
     * 测评计时器
     */
    Disposable timerDisposable;
}
