package com.pelnotro.better.module_follow.contract;

import android.content.Context;

import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.callback.HttpCallback;
import com.cybevia.android.lib_common.e.MediaPlayerCallback;
import com.cybevia.android.lib_common.e.OralEvaluationCallback;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Roles for the report screen: oral evaluation, audio playback, file upload, submission and the
 * report list.
 */
public class ReportContract {

    public interface ReportModel extends Releasable {

        void startEvaluation(Context context, OralEvaluationCallback callback);
        /**
         * Order is text, type, score, unlike ScoreContract's score, responseText, type.
         */
        void evaluateSentence(Context context, String text, int type, float score, OralEvaluationCallback callback);
        void playVoice(Context context, String url, MediaPlayerCallback<String> callback);
        void addListener(MediaPlayerCallback<String> callback);
        /**
         * isUpload travels with the file, and the parsed result comes back as a DataBean.
         */
        void uploadFile(Map<String, String> map, File file, boolean isUpload, HttpCallback<DataBean> callback);
        void submitReport(Context context, Map<String, String> map, HttpCallback<Object> callback);
        void loadReportList(Map<String, String> map, HttpCallback<DataBean> callback);
    }

    public interface ReportPresenterContract extends Marker {

        void loadReportList(Map<String, String> map);
        void startEvaluation(Context context);
        void evaluateSentence(Context context, String text, int type, float score);
        void playVoice(Context context, String url);
        /**
         * The presenter spells the flag isupload and also takes a context, which the model version
         * does not.
         */
        void uploadFile(Map<String, String> map, File file, boolean isupload, Context context);
        void submitReport(Map<String, String> map, Context context);
        void stopPlaying();
    }

    public interface ReportViewContract extends BaseView {

        void onResult(TAIOralEvaluationData result, TAIOralEvaluationRet ret, TAIError error);
        void onError(TAIError error);
        void onPrepared(IMediaPlayer iMediaPlayer);
        void onPlayStart();
        void onCompletion(IMediaPlayer iMediaPlayer);
        void onStopError(TAIError error);
        void onUploaded(DataBean result);
        void onSubmitted(Object result);
        void onReportLoaded(DataBean result);
        /**
         * Takes only a code, with no message.
         */
        void onErrorCode(int code);
    }
}
