/*
 * Plays a clip from a URL and runs oral evaluation recordings through the TAI SDK, holding at most
 * one media player and one evaluation instance in fields at a time. uploadAudio replaces the
 * player with a new one that starts once asynchronous preparation finishes, and fetchToken stops
 * and drops it. startRecording pauses background music, stops any earlier evaluation and starts a
 * new one, whose data reaches the caller through OralEvaluationListener. prepareRecording then
 * stops that evaluation.
 */
package com.pelnotro.better.module_literacy.mvp.presenter;

import android.content.Context;

import com.lzx.starrysky.StarrySky;
import com.tencent.taisdk.TAIOralEvaluation;
import com.tencent.taisdk.TAIOralEvaluationParam;
import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.e.MediaPlayerCallback;
import com.cybevia.android.lib_common.e.OralEvaluationCallback;
import com.cybevia.android.lib_common.livedata.MusicStatusLiveData;
import com.pelnotro.better.lib_middle_audio.CustomIjkExo2MediaPlayer;
import com.pelnotro.better.module_literacy.mvp.contract.EvaluationContracts;

import java.util.UUID;

import tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer;

/**
 * @describe 口语评测
 */
public class EvaluationPresenter extends BasePresenter implements EvaluationContracts.RecordView {

    /**
     * Set by uploadAudio and cleared to null by fetchToken; if the prepared listener runs after
     * the field was cleared, it neither starts playback nor notifies the caller.
     */
    private IjkExo2MediaPlayer mediaPlayer;
    private TAIOralEvaluation evaluation;

    @Override
    public void uploadAudio(Context context, String url, final MediaPlayerCallback<String> callback) {
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        mediaPlayer = new CustomIjkExo2MediaPlayer(context);

        IjkExo2MediaPlayer mPlayer = mediaPlayer;
        try {
            mPlayer.reset();
            mPlayer.setDataSource(url);
            // The prepared event goes to callback.onCompletion, while the end of playback goes to
            // callback.onPrepared through the completion listener set below.
            mPlayer.setOnPreparedListener(mp -> {
                if (null != mediaPlayer) {
                    mediaPlayer.start();
                    callback.onCompletion(mp);
                }
            });
            mPlayer.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException ex) {
            ex.printStackTrace();
        }
        if (null != mediaPlayer) {
            mediaPlayer.setOnCompletionListener(callback::onPrepared);
        }
    }

    @Override
    public void fetchToken( MediaPlayerCallback<String> callback) {
        if (null != mediaPlayer) {
            callback.onStart();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer=null;
        }

    }

    @Override
    public void startRecording(Context context, float floatCoeff, String evalText, final int serverType, final OralEvaluationCallback callback) {
        // Any Throwable here is printed and ignored, so recording still starts; if setValue
        // throws, pauseMusic is skipped.
        try {
            MusicStatusLiveData.getInstance().setValue(2);
            StarrySky.with().pauseMusic();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (null != evaluation) {
            // The earlier instance is stopped and its stop error dropped before the field is
            // replaced.
            evaluation.stopRecordAndEvaluation(error -> { });
        }
        evaluation = new TAIOralEvaluation();
        TAIOralEvaluationParam oralEvaluationParam = new TAIOralEvaluationParam();
        oralEvaluationParam.context = context;
        oralEvaluationParam.appId = "YOUR_APP_ID";
        oralEvaluationParam.sessionId = UUID.randomUUID().toString();
        oralEvaluationParam.workMode = 1;
        oralEvaluationParam.evalMode = 0;
        oralEvaluationParam.storageMode = 1;
        oralEvaluationParam.serverType = serverType;
        oralEvaluationParam.fileType = 3;
        oralEvaluationParam.scoreCoeff = floatCoeff;// 评估宽严度系数
        oralEvaluationParam.refText = evalText;
        oralEvaluationParam.secretId="YOUR_SECRET_ID";
        oralEvaluationParam.secretKey = "YOUR_SECRET_KEY";
        // The start answer (error code, SUCC when started) goes to callback.onError. Results arrive
        // through OralEvaluationListener.
        evaluation.startRecordAndEvaluation(oralEvaluationParam, callback::onError);
        evaluation.setListener(new OralEvaluationListener(this, callback));
    }

    @Override
    public void prepareRecording(Context context, OralEvaluationCallback callback) {
        MusicStatusLiveData.getInstance().setValue(1);
        // Needs startRecording to have run, since evaluation is read without a null check; the
        // field is kept, so the next startRecording stops this instance again.
        evaluation.stopRecordAndEvaluation(callback::onStopError);
    }


}
