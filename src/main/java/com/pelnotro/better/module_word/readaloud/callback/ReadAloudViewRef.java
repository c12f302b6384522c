/*
 * Runs the read-aloud page: the speech SDK evaluates the recording live through AssessmentModel,
 * while this class keeps a one-second timer and a seconds count that EvaluationTimerCallback and
 * EvaluationStartCallback read and clear. stopRecord and stopEvaluation reach the SDK only after
 * startRecord has created an evaluation. Each other method sends one request or player call with a
 * fresh callback that reports to getView().
 */
package com.pelnotro.better.module_word.readaloud.callback;

import android.content.Context;

import com.cybevia.android.lib_common.base.ViewRef;
import com.cybevia.android.lib_common.utils.RxTimerUtil;
import com.pelnotro.better.module_word.impl.WordPresenter;
import com.pelnotro.better.module_word.readaloud.ReadaloudModelImpl;
import com.pelnotro.better.module_word.readaloud.contract.ReadaloudDataContract;
import com.pelnotro.better.module_word.readaloud.model.AssessmentModel;

import java.io.File;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 专项朗读评测：句子列表，腾讯口语评测（最长 MAX_SECONDS 秒），播放，上传评测结果，提交章节
 */
public class ReadAloudViewRef extends ViewRef<ReadaloudDataContract.View> {
    /**
     * Time-up threshold in seconds, measured by one-second ticks.
     */
    static final int MAX_SECONDS = 60;

    private final ReadaloudModelImpl sentenceModel = new ReadaloudModelImpl();
    private final AssessmentModel model = new AssessmentModel();
    /**
     * 播放和每日任务
     */
    private final WordPresenter playerModel = new WordPresenter();
    /**
     * Package-visible so the callbacks can dispose it and test it; null means no timer is running.
     */
    Disposable timer;
    /**
     * Seconds since the last startRecord; it is reset there and incremented on each tick.
     */
    int seconds;

    public void getChapterData(Map<String, String> params, Context context) {
        if (getView() != null) getView().showLoading();
        sentenceModel.fetchSentences(params, new DataBeanCallback(this));
    }

    /**
     * 开始录音评测，refText 为去掉标点的句子
     */
    public void startRecord(Context context, float scoreCoeff, String refText, int serverType) {
        model.startEvaluation(context, refText, serverType, scoreCoeff,
                new EvaluationListener(this), new EvaluationStartCallback(this));
        // seconds is reset before the timer starts, so each recording counts from zero.
        seconds = 0;
        timer = RxTimerUtil.interval(1000L, new EvaluationTimerCallback(this));
    }

    public void stopRecord(Context context) {
        stopEvaluation();
    }

    public void stopEvaluation() {
        // The timer is disposed and cleared before the SDK is stopped, so
        // EvaluationTimerCallback's shouldContinue sees null.
        if (timer != null) {
            timer.dispose();
            timer = null;
        }
        model.stopEvaluation(new EvaluationStopCallback(this));
    }

    public void uploadEvaluation(Map<String, String> params, Context context) {
        model.uploadEvaluation(params, new ObjectCallback(this));
    }

    public void uploadRecordFile(Map<String, String> params, File file) {
        model.uploadRecordFile(params, file, new RecordFileCallback(this));
    }

    public void submitChapter(Map<String, String> params, Context context) {
        // Only this method and getChapterData show loading before their request.
        if (getView() != null) getView().showLoading();
        model.submitChapter(params, new ChapterSubmitCallback(this));
    }

    public void finishDailyTask(Map<String, String> params, Context context) {
        playerModel.finishDailyTask(params, new DailyTaskCallback(this));
    }

    public void playAudio(Context context, String url) {
        playerModel.playAudio(context, url, new PlayerCallback(this));
    }

    public void stopPlay() {
        playerModel.stopPlayer(new StopPlayCallback(this));
    }
}
