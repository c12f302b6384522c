/*
 * Presenter for word practice. It records MP3 audio with RecordManager while an RxTimerUtil
 * interval counts ticks through RecordTimerCallback, which reads and writes recorder, elapsed and
 * timer. It plays audio through one CustomIjkExo2MediaPlayer that is replaced on each call. It
 * sends the upload and daily-task requests through DatabaseManager, wrapping the caller's
 * callback. stopRecording resets elapsed and clears recorder, which also ends the timer at its
 * next shouldContinue check.
 */
package com.pelnotro.better.module_word.impl;

import android.content.Context;

import com.cybevia.android.lib_common.base.BaseApplication;
import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.e.MediaPlayerCallback;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ResultCallback;
import com.cybevia.android.lib_common.net.request.PostRequest;
import com.cybevia.android.lib_common.net.request.UploadRequest;
import com.cybevia.android.lib_common.utils.RxTimerUtil;
import com.pelnotro.better.lib_middle_audio.CustomIjkExo2MediaPlayer;
import com.pelnotro.better.module_word.contract.WordContract;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecorderCallback;

import java.io.File;
import java.util.Map;

public class WordPresenter extends BasePresenter implements WordContract.WordContractPresenter {
    /**
     * 录音器
     */
    RecordManager recorder;
    /**
     * 时间计时
     */
    float elapsed = 0;
    /**
     * 录音计时
     */
    io.reactivex.disposables.Disposable timer;
    /**
     * Null when nothing is playing, after stopPlayer, or after setup in playAudio fails.
     */
    private CustomIjkExo2MediaPlayer player;

    @Override
    public void startRecording(int duration, long timeInterval, RecorderCallback<File> callback) {
        // This cancels an earlier timer so two timers never raise the same elapsed count. elapsed
        // is not reset here, so a restart without stopRecording continues from the old count.
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
        // Any recording in progress is stopped before the recorder is initialised again.
        if (recorder != null) {
            recorder.stop();
        }
        recorder = RecordManager.getInstance();
        recorder.init(BaseApplication.getInstance(), false);
        recorder.changeFormat(RecordConfig.RecordFormat.MP3);
        recorder.start();
        recorder.setRecordStateListener(new RecordStateCallback(this, callback));
        recorder.setRecordResultListener(new RecordFileCallback(this, callback));
        // duration is in seconds and timeInterval is the tick period in milliseconds, as
        // RecordTimerCallback uses them.
        timer = RxTimerUtil.interval(timeInterval, new RecordTimerCallback(this, callback, duration, timeInterval));
    }

    @Override
    public void uploadRecord(Map<String, String> params, File file, ResultCallback<DataBean> callback) {
        // This sends a multipart upload with the recording under the field name "file" and a
        // timeout of 30.
        DatabaseManager.request(new UploadRequest("english/recordStudyEnglishWord")
                .params(params)
                .timeout(30)
                .addFile("file", file))
                .execute(new DataBeanCallback(this, callback));
    }

    /**
     * Returns null when no player exists.
     */
    public CustomIjkExo2MediaPlayer getPlayer() {
        return player;
    }

    @Override
    public void stopRecording(RecorderCallback<File> recordCallback) {
        // elapsed resets even when nothing is recording. The timer is not disposed here; it stops
        // through shouldContinue once recorder is null.
        elapsed = 0;
        if (recorder != null) {
            recorder.stop();
            recorder = null;
            // onStop is reached only when a recording existed.
            recordCallback.onStop();
        }
    }

    @Override
    public void playAudio(Context context, String audioPath, MediaPlayerCallback<String> mediaPlayerCallback) {
        // A new player is created on every call; the one before it is released first.
        if (player != null) {
            player.release();
        }
        player = new CustomIjkExo2MediaPlayer(context);
        try {
            // reset runs first on the new player, before its data source is set.
            player.reset();
            player.setDataSource(audioPath);
            player.setOnPreparedListener(mp -> {
                player.start();
                mediaPlayerCallback.onPrepared(mp);
            });

            // Preparation is asynchronous; playback starts in the prepared listener above, which
            // also notifies the caller.
            player.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
            // On these exceptions the caller receives no callback at all.
            e.printStackTrace();
            player.release();
            player = null;
        }
        // Reached even when setup threw; the player is then already released and cleared.
        if (player != null) {
            // The completion listener is attached only when setup succeeded.
            player.setOnCompletionListener(mediaPlayerCallback::onCompletion);
        }
    }

    @Override
    public void stopPlayer(MediaPlayerCallback<String> mediaPlayerCallback) {
        if (player != null) {
            // onStart is called before stop and release; when no player exists, the callback gets
            // nothing.
            mediaPlayerCallback.onStart();
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    public void finishDailyTask(Map<String, String> params, ResultCallback<Object> callback) {
        // Gson serialises the parameter map into the JSON body of a POST request.
        DatabaseManager.request(new PostRequest("clock/doFinishDailyTask")
                .jsonBody(GsonHelper.getGson().toJson(params)))
                .execute(new ObjectCallback(this, callback));
    }
}
