/*
 * Declares the view that ReadAloudPresenter reports to; among the callbacks shown,
 * SentencesCallback, SpokenRecordCallback, RecordUploadCallback, SpokenTaskCallback and
 * SpokenPlayerCallback call into it after checking getView() for null.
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
 * 英语口语评测页面：录音上传，由服务器打分
 */
public class ReadAloudContract {

    public interface ReadAloudView extends BaseView {
        void onSentencesLoaded(DataBean bean);

        void onRecordFinished(File file);

        /**
         * SpokenRecordCallback passes the recorder's time-up seconds here.
         */
        void onRecordTimeUp(int duration);

        void onProgressChanged(float progress);

        void onRecordUploaded(DataBean bean);

        /**
         * Called after the chapter save, with the response on success and with null on failure.
         */
        void onCloseRequested(Object data);

        /**
         * Driven by SpokenPlayerCallback.onStart, which stopPlay uses to signal the stop.
         */
        void onPlaybackStopped();

        void onPlayComplete(IMediaPlayer mp);

        void onPlayError(IMediaPlayer mp);

        void onStartEvaluation(TAIError error);

        void onStopEvaluation(TAIError error);

        void onEvaluationResult(TAIOralEvaluationData data, TAIOralEvaluationRet result, TAIError error);

        /**
         * 2000: 系统繁忙
         */
        void onEvaluationError(int code, String msg);

        void onReset();

        void onExtraEvent(Object data);

        void onDataEvent(Object data);

        void onTextEvent(String text);
    }
}
