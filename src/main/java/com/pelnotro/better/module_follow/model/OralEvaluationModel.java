/*
 * Runs the follow-reading scoring flow: it records the learner through the speech evaluation SDK,
 * plays reference audio, and calls the chapter endpoints for dub parts, scores and saved drafts.
 * evaluateSentence starts a session with a new evaluator, a random session id and a one-second
 * timer, and startEvaluation stops that session. Both methods share evaluator, evaluationTimer and
 * elapsedSeconds with EvaluationTimerCallback, which ends a session by itself after 85 ticks.
 * playVoice and addListener share the player field. Each network method builds a request, enqueues
 * it, and passes the result to a callback class that forwards it unchanged.
 */
package com.pelnotro.better.module_follow.model;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.tencent.taisdk.TAIOralEvaluation;
import com.tencent.taisdk.TAIOralEvaluationParam;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.HttpCallback;
import com.cybevia.android.lib_common.net.request.ParamsBuilder;
import com.cybevia.android.lib_common.net.request.RequestBuilder;
import com.cybevia.android.lib_common.e.MediaPlayerCallback;
import com.cybevia.android.lib_common.e.OralEvaluationCallback;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.livedata.MusicStatusLiveData;
import com.cybevia.android.lib_common.utils.FileUtils;
import com.cybevia.android.lib_common.utils.RxTimerUtil;
import com.pelnotro.better.lib_middle_audio.CustomIjkExo2MediaPlayer;
import com.pelnotro.better.module_follow.contract.ScoreContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.UUID;

/**
 * 跟读评测相关 Model 层
 */
public class OralEvaluationModel extends BasePresenter implements ScoreContract.ScoreModel {

    /**
     * Holds at most one reference-audio player. playVoice replaces it, and addListener releases
     * and nulls it.
     */
    private CustomIjkExo2MediaPlayer player;
    /**
     * The evaluator of the current session, replaced on each evaluateSentence call.
     * EvaluationTimerCallback also stops it.
     */
    TAIOralEvaluation evaluator;
    /**
     * Handle of the one-second interval. It is disposed and nulled before a new session, in
     * startEvaluation, and by the timer callback at 85 ticks.
     */
    Disposable evaluationTimer;
    /**
     * Tick count of the running session, reset to 0 whenever a session starts or stops.
     */
    float elapsedSeconds = 0;

    /**
     * Posts the map as JSON to chapter/finishDub, and the caller receives the untyped response
     * through FinishDubCallback.
     */
    @Override
    public void queryScore(Map<String, String> map, HttpCallback<Object> callback) {
        RequestBuilder builder = new RequestBuilder("chapter/finishDub").setBody(GsonHelper.get().toJson(map));
        DatabaseManager.send(builder).enqueue(new FinishDubCallback(this, callback));
    }

    /**
     * 获取跟读记录
     */
    @Override
    public void loadScoreList(Map<String, String> map, HttpCallback<DataBean> callback) {
        RequestBuilder builder = new RequestBuilder("chapter/dubPart").setBody(GsonHelper.get().toJson(map));
        DatabaseManager.send(builder).enqueue(new DubPartCallback(this, callback));
    }

    @Override
    public void evaluateSentence(Context context, float coeffValue, String refTextValue, int evaluationTypeValue, OralEvaluationCallback callback) {
        // Other audio is paused before recording. Any throwable raised here is only printed, so
        // the session still starts.
        try {
            //停止其它音频播放
            MusicStatusLiveData.getInstance().setValue(2);
            com.lzx.starrysky.StarrySky.with().pauseMusic();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // Any earlier session is torn down first. Disposing its timer stops two intervals from
        // ticking against the same elapsedSeconds.
        if (evaluationTimer != null) {
            evaluationTimer.dispose();
            evaluationTimer = null;
        }
        // The old listener is detached before the old session is stopped, so results from that
        // session no longer reach any callback.
        if (evaluator != null) {
            evaluator.setListener(null);
            evaluator.stopRecordAndEvaluation(callback::onStopError);
        }
        // Reset so that the 85-tick limit counts from the start of this session.
        elapsedSeconds = 0;
        evaluator = new TAIOralEvaluation();
        TAIOralEvaluationParam params = new TAIOralEvaluationParam();
        params.context = context;
        params.appId = "YOUR_APP_ID";

        // sessionId 唯一标识一次录音评测
        params.sessionId = UUID.randomUUID().toString();
        params.workMode = 1;
        params.evalMode = 2;
        params.storageMode = 1;
        // serverType, scoreCoeff and refText come from the caller, and the other mode values are
        // fixed for every session.
        params.serverType = evaluationTypeValue;
        params.fileType = 3;
        params.scoreCoeff = coeffValue;
        params.refText = refTextValue;

        params.secretId = "YOUR_SECRET_ID";
        params.secretKey = "YOUR_SECRET_KEY";

        //开始录音和评测
        evaluator.startRecordAndEvaluation(params, callback::onError);
        evaluator.setListener(new OralEvaluationListener(this, callback));

        //计时器
        evaluationTimer = RxTimerUtil.interval(1000, new EvaluationTimerCallback(this, callback));
    }

    /**
     * Ends the running session: it sets the music status, resets the tick count and disposes of
     * the timer before asking the evaluator to stop. evaluateSentence must have run first so that
     * evaluator is set.
     */
    @Override
    public void startEvaluation(Context context, OralEvaluationCallback callback) {
        MusicStatusLiveData.getInstance().setValue(1);
        elapsedSeconds = 0;
        if (evaluationTimer != null) {
            evaluationTimer.dispose();
            evaluationTimer = null;
        }
        //停止录音和评测
        evaluator.stopRecordAndEvaluation(callback::onStopError);

    }

    /**
     * Each call creates a new player from a Uri parsed from chapterAudioUrl. Once prepared, it
     * starts and calls callback.onPrepared. callback.onCompletion fires when playback ends.
     */
    @Override
    public void playVoice(Context context, String chapterAudioUrl, MediaPlayerCallback<String> callback) {
        if (player != null) {
            player.stop();
            player.release();
        }
        player = new CustomIjkExo2MediaPlayer(context);
        try {
            // 播放DataSource
            player.reset();
            // Unlike in FollowPlayerModel, the URL is parsed into a Uri and set together with the
            // Context.
            player.setDataSource(context, Uri.parse(chapterAudioUrl));
            //准备完成后开始播放
            player.setOnPreparedListener(iMediaPlayer -> {
                player.start();
                callback.onPrepared(iMediaPlayer);
            });
            player.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
            e.printStackTrace();
        }
        // Attached even if the setup above threw, since the catch only prints the stack trace.
        if (player != null) {
            player.setOnCompletionListener(callback::onCompletion);
        }
    }

    /**
     * callback.onStart fires only when a player exists. The player is then stopped, released and
     * nulled, so the next playVoice builds a fresh one.
     */
    @Override
    public void addListener(MediaPlayerCallback<String> callback) {
        if (player != null) {
            callback.onStart();

            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * 保存跟读评测结果并上传本地录音文件
     */
    @Override
    public void loadScoreDetail(Map<String, String> map, HttpCallback<DataBean> callback, boolean check) {
        // All three branches upload to the same endpoint and differ only in their fields and
        // callback. With check true, the request also carries chapterUserDubId and the four
        // averages. Otherwise currentLocation decides whether chapterUserDubId is sent.
        if (check) {
            // The recording named by tencentFileUrl is attached under the key file.
            ParamsBuilder builder = new ParamsBuilder("chapter/padSaveDraftYuWen")
                    .put("score", map.get("score"))
                    .put("chapterDubPartId", map.get("chapterDubPartId"))
                    .put("chapterVideoId", map.get("chapterVideoId"))
                    .put("chapterUserDubId", map.get("chapterUserDubId"))
                    .put("accuracy", map.get("accuracy"))
                    .put("fluency", map.get("fluency"))
                    .put("completion", map.get("completion"))
                    .put("jsonStr", map.get("jsonStr"))
                    .put("isLast", map.get("isLast"))
                    .put("avgScore", map.get("avgScore"))
                    .put("avgAccuracy", map.get("avgAccuracy"))
                    .put("avgFluency", map.get("avgFluency"))
                    .put("avgComplete", map.get("avgComplete"))
                    .putFile("file", FileUtils.toFile(map.get("tencentFileUrl")));
            DatabaseManager.send(builder).enqueue(new DubSaveWithAudioCallback(this, callback));
        } else {
            // For example, currentLocation "0" omits chapterUserDubId and uses DubSaveCallback,
            // while "2" sends it and uses DubSaveFallbackCallback. The map must contain
            // currentLocation whenever check is false.
            if (map.get("currentLocation").equals("0")) {
                ParamsBuilder builder = new ParamsBuilder("chapter/padSaveDraftYuWen")
                        .put("score", map.get("score"))
                        .put("chapterDubPartId", map.get("chapterDubPartId"))
                        .put("chapterVideoId", map.get("chapterVideoId"))
                        .put("accuracy", map.get("accuracy"))
                        .put("fluency", map.get("fluency"))
                        .put("completion", map.get("completion"))
                        .put("isLast", map.get("isLast"))
                        .put("jsonStr", map.get("jsonStr"))
                        .putFile("file", FileUtils.toFile(map.get("tencentFileUrl")));
                DatabaseManager.send(builder).enqueue(new DubSaveCallback(this, callback));

            } else {
                ParamsBuilder builder = new ParamsBuilder("chapter/padSaveDraftYuWen")
                        .put("score", map.get("score"))
                        .put("chapterDubPartId", map.get("chapterDubPartId"))
                        .put("chapterVideoId", map.get("chapterVideoId"))
                        .put("chapterUserDubId", map.get("chapterUserDubId"))
                        .put("accuracy", map.get("accuracy"))
                        .put("fluency", map.get("fluency"))
                        .put("completion", map.get("completion"))
                        .put("isLast", map.get("isLast"))
                        .put("jsonStr", map.get("jsonStr"))
                        .putFile("file", FileUtils.toFile(map.get("tencentFileUrl")));
                DatabaseManager.send(builder).enqueue(new DubSaveFallbackCallback(this, callback));
            }
        }
    }

    /**
     * Uses the same endpoint as FollowRecordModel.submitRecord, but the result is forwarded
     * through RecordLastStudyRemoteCallback.
     */
    @Override
    public void submitScore(Context context, Map<String, String> map, HttpCallback<Object> callback) {
        // The body is serialized with fastjson, while the other requests here use GsonHelper.
        String json = JSON.toJSONString(map);
        RequestBuilder builder = new RequestBuilder("chapter/doRecordLastStudyChapterClass").setBody(json);
        DatabaseManager.send(builder).enqueue(new RecordLastStudyRemoteCallback(this, callback));
    }
}
