/*
 * Declares the contracts for a speaking-evaluation screen that records the user, scores the speech
 * with the taisdk oral-evaluation types and plays audio through an IMediaPlayer. The record layer
 * reports through the OralEvaluationCallback or MediaPlayerCallback it is given. The control layer
 * exposes entry points that take a Context, and the player view receives playback events and
 * evaluation outcomes.
 */
package com.pelnotro.better.module_literacy.mvp.contract;

import android.content.Context;

import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.e.MediaPlayerCallback;
import com.cybevia.android.lib_common.e.OralEvaluationCallback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class EvaluationContracts {

    public interface RecordView extends Releasable{
        void startRecording(Context context, float score, String text, int mode, OralEvaluationCallback callback);
        void prepareRecording(Context context, OralEvaluationCallback callback);
        void uploadAudio(Context context, String src, MediaPlayerCallback<String> callback);
        void fetchToken(MediaPlayerCallback<String> callback);
    }

    public interface RecordControlView extends Marker{
        void init(Context context);
        void startEvaluation(Context context, float score, String text, int mode);
        void open(Context context, String src);
        void start();
    }

    public interface EvaluationPlayerView extends BaseView {
        void onPrepared(IMediaPlayer mp);
        void onCompletion(IMediaPlayer mp);
        void pausePlayback();
        void onError(TAIError error);
        /**
         * Takes the evaluation data, result and error in one call, so an implementation must check
         * the error here too.
         */
        void onEvaluationResult(TAIOralEvaluationData data, TAIOralEvaluationRet result,
                                TAIError error);
        void onStopError(TAIError error);
    }

}
