/*
 * Declares the view that ReadAloudViewRef reports to; the evaluation, timer, upload, submit,
 * daily-task and stop-play callbacks call into it after checking getView() for null.
 */
package com.pelnotro.better.module_word.readaloud.contract;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.bean.DataBean;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationRet;

import java.io.File;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 专项朗读评测页面：腾讯口语评测打分，结果上传
 */
public class ReadaloudDataContract {

    public interface View extends BaseView {
        void onChapterDataLoaded(DataBean bean);

        void onStartRecord(TAIError error);

        void onStopRecord(TAIError error);

        /**
         * 评测结果，在主线程回调
         */
        void onEvaluationResult(TAIOralEvaluationData data, TAIOralEvaluationRet result, TAIError error);

        /**
         * EvaluationListener passes the SDK's int volume, widened to float.
         */
        void onRecordVolume(float volume);

        /**
         * Receives the elapsed seconds, from MAX_SECONDS upward, once per tick after time is up.
         */
        void onRecordTimeUp(int current);

        void onRecordFileReady(File file);

        void onRecordFileUploaded(DataBean data);

        void onRecordError(int code);

        void onEvaluationUploaded(Object data);

        void onChapterSubmitted(Object data);

        void onDailyTaskFinished(Object data);

        /**
         * Shared error path for request failures and for a failed evaluation start, where code and
         * desc come from the SDK's TAIError.
         */
        void onRequestError(int code, String desc);

        void onUploadResult(boolean success, String data);

        void onPlayStart();

        void onPlayPrepared(IMediaPlayer mp);

        void onPlayCompletion(IMediaPlayer mp);

        void onPlayStopped();

        void onError(String data);
    }
}
