/*
 * Defines the model, presenter and view interfaces for the follow-reading report: oral evaluation,
 * audio playback, draft upload and submission. The view receives evaluation results and errors as
 * taisdk types, player events as IMediaPlayer, and server data as DataBean. The presenter-package
 * callbacks that hold a FollowPresenterImpl call onReportLoaded, onError, onResult and onStopError
 * on its view.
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
import com.cybevia.android.lib_common.net.callback.ResultCallback;
import com.cybevia.android.lib_common.e.MediaPlayerCallback;
import com.cybevia.android.lib_common.e.OralEvaluationCallback;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ReportContract {

    public interface ReportModel extends Releasable {

        void stopEvaluation(Context context, OralEvaluationCallback callback);
        void startEvaluation(Context context, String text, int type, float score, OralEvaluationCallback callback);
        void playAudio(Context context, String url, MediaPlayerCallback<String> callback);
        void stopAudio(MediaPlayerCallback<String> callback);
        /**
         * isFinalSubmit travels with the file, and the parsed result comes back as a DataBean.
         */
        void saveDraft(Map<String, String> map, File file, boolean isFinalSubmit, ResultCallback<DataBean> callback);
        void recordLastStudy(Context context, Map<String, String> map, ResultCallback<Object> callback);
        void submitDubPart(Map<String, String> map, ResultCallback<DataBean> callback);
    }

    public interface ReportPresenterContract extends Marker {

        void submitFollow(Map<String, String> map);
        void loadCourseList(Context context);
        void startFollow(Context context, String text, int type, float score);
        void bindPlayer(Context context, String url);
        void uploadFollowFile(Map<String, String> map, File file, boolean isupload, Context context);
        void loadFollowInfo(Map<String, String> map, Context context);
        void startPlayback();
    }

    public interface ReportViewContract extends BaseView {

        void onResult(TAIOralEvaluationData result, TAIOralEvaluationRet ret, TAIError error);
        /**
         * ReportEvaluationListener calls this on the UI thread after hiding loading.
         */
        void onError(TAIError error);
        void onPrepared(IMediaPlayer iMediaPlayer);
        void onPlayStart();
        void onCompletion(IMediaPlayer iMediaPlayer);
        /**
         * Separate from onError: ReportErrorListener calls this when stopping an evaluation fails,
         * after hiding loading.
         */
        void onStopError(TAIError error);
        void onUploaded(DataBean result);
        void onSubmitted(Object result);
        /**
         * ReportDataCallback calls this with the server's DataBean after hiding loading.
         */
        void onReportLoaded(DataBean result);
        void onErrorCode(int code);
    }
}
