/*
 * Defines the model, presenter and view interfaces for the scoring screen; ScorePresenter
 * implements the presenter side over OralEvaluationModel. Each presenter call gets its own
 * callback. Score detail, score list, query and submit come back through HttpCallback subclasses.
 * Evaluation comes back through OralEvaluationCallback subclasses that switch to the UI thread,
 * and playback through MediaPlayerCallback subclasses.
 */
package com.pelnotro.better.module_follow.contract;

import android.content.Context;

import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;
import com.cybevia.android.lib_common.e.MediaPlayerCallback;
import com.cybevia.android.lib_common.e.OralEvaluationCallback;

import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ScoreContract {

    public interface ScoreModel extends Releasable {

        /**
         * ScorePresenter passes isupload to the model unchanged.
         */
        void loadScoreDetail(Map<String, String> map, HttpCallback<DataBean> callback, boolean isupload);

        void loadScoreList(Map<String, String> map, HttpCallback<DataBean> callback);

        void queryScore(Map<String, String> map, HttpCallback<Object> callback);

        /**
         * ScorePresenter's EvaluationListener turns these events into the view's onResult and
         * onError.
         */
        void evaluateSentence(Context context, float score, String responseText, int type, OralEvaluationCallback callback);

        /**
         * ScorePresenter hands this an EvaluationErrorListener, which reports only stop errors, as
         * onStopError.
         */
        void startEvaluation(Context context, OralEvaluationCallback callback);

        void playVoice(Context context, String url, MediaPlayerCallback<String> callback);

        /**
         * Stops and releases the player, telling callback.onStart first; does nothing without one.
         */
        void addListener(MediaPlayerCallback<String> callback);

        void submitScore(Context context, Map<String, String> map, HttpCallback<Object> callback);
    }

    public interface ScorePresenterContract extends Marker {

        void loadScoreDetail(Map<String, String> map, Context context, boolean isupload);

        void loadScoreList(Map<String, String> map);

        void queryScore(Map<String, String> map, Context context);

        void evaluateSentence(Context context, float score, String responseText, int type);

        void startEvaluation(Context context);

        void playVoice(Context context, String url);

        /**
         * Implemented through ScoreModel.addListener, whose callback's onStart reaches the view as
         * onPlayStart.
         */
        void stopPlaying();

        void submitScore(Map<String, String> map, Context context);

    }

    public interface ScoreViewContract extends BaseView {

        //评估回调
        void onError(TAIError error);

        void onResult(TAIOralEvaluationData result, TAIOralEvaluationRet ret, TAIError error);

        //播放回调
        void onCompletion(IMediaPlayer iMediaPlayer);
        void onPlayStart();
        void onStopError(TAIError error);
        void onPrepared(IMediaPlayer iMediaPlayer);

        void onScoreDetail(DataBean result);
        void onScoreList(DataBean result);
        void onScoreQueried(Object result);
        /**
         * ScoreCallback calls this instead of showError when loadScoreDetail fails with code 2000.
         */
        void onEmptyDetail(int code);
        /**
         * UploadCallback calls this without hiding loading, and submitScore shows none.
         */
        void onScoreSubmitted(Object result);
    }
}
