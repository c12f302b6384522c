/*
 * Drives the spoken-English page: each public method hands work to one of three helpers (sentence
 * repository, AssessmentModel or WordPresenter) with a fresh callback object that reports back
 * through getView(). Loading is shown for the sentence fetch, the record upload and the chapter
 * save, and the matching callbacks hide it. Recording goes through WordPresenter's recorder, not
 * the speech SDK.
 */
package com.pelnotro.better.module_word.readaloud.callback;

import android.content.Context;

import com.cybevia.android.lib_common.base.ViewRef;
import com.pelnotro.better.module_word.impl.WordPresenter;
import com.pelnotro.better.module_word.readaloud.contract.ReadAloudContract;
import com.pelnotro.better.module_word.readaloud.model.AssessmentModel;
import com.pelnotro.better.module_word.spoken.PartListRepository;

import java.io.File;
import java.util.Map;

/**
 * 英语口语评测：句子列表，录音（zlw 录音器），播放，上传录音由服务器打分，提交章节练习记录
 */
public class ReadAloudPresenter extends ViewRef<ReadAloudContract.ReadAloudView> {
    /**
     * 录音计时间隔（毫秒）
     */
    static final long TICK_MS = 100;

    private final PartListRepository sentenceModel = new PartListRepository();
    private final AssessmentModel model = new AssessmentModel();
    /**
     * 录音、播放和每日任务
     */
    private final WordPresenter recordModel = new WordPresenter();

    public void getChapterDetail(Map<String, String> params, Context context) {
        if (getView() != null) getView().showLoading();
        sentenceModel.fetchPartList(params, new SentencesCallback(this));
    }

    /**
     * 开始录音，最长 maxSeconds 秒
     */
    public void startRecord(int maxSeconds, int limit) {
        // stopRecording is called before every start, so a start made while recording first asks
        // the recorder to end the old session; each call gets its own callback.
        recordModel.stopRecording(new SpokenRecordCallback(this));
        // TICK_MS sets the progress interval, so a 60-second limit spans 600 intervals of 100 ms.
        recordModel.startRecording(maxSeconds, TICK_MS, new SpokenRecordCallback(this));
    }

    public void stopRecord() {
        recordModel.stopRecording(new SpokenRecordCallback(this));
    }

    public void uploadRecord(Map<String, String> params, File file) {
        if (getView() != null) getView().showLoading();
        model.uploadPracticeRecord(params, file, new RecordUploadCallback(this));
    }

    public void submitDailyTask(Map<String, String> params, Context context) {
        // No loading indicator is shown here, and closeAfter false sends success to onExtraEvent
        // instead of closing the page.
        recordModel.finishDailyTask(params, new SpokenTaskCallback(this, false));
    }

    public void submitChapterRecord(Map<String, String> params, Context context) {
        if (getView() != null) getView().showLoading();
        // closeAfter true makes the page close after the save, whether it succeeds or fails.
        model.savePracticeRecord(params, new SpokenTaskCallback(this, true));
    }

    public void playAudio(Context context, String url) {
        recordModel.playAudio(context, url, new SpokenPlayerCallback(this));
    }

    public void stopPlay() {
        // Reuses the callback type from playAudio; for a stop, its onStart signals that playback
        // ended.
        recordModel.stopPlayer(new SpokenPlayerCallback(this));
    }
}
