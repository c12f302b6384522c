/*
 * Groups the view, presenter and model interfaces of the word module. The presenter, implemented
 * by WordPresenter, records through RecorderCallback and plays audio through MediaPlayerCallback.
 * It sends uploads and task completions through ResultCallback. The view has matching methods to
 * show results, errors, progress and player events.
 */
package com.pelnotro.better.module_word.contract;

import android.content.Context;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.e.MediaPlayerCallback;
import com.cybevia.android.lib_common.net.callback.ResultCallback;
import com.zlw.main.recorderlib.recorder.RecorderCallback;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class WordContract {
    public interface WordContractView extends BaseView {
        void showResult(DataBean dataBean);

        void showRecording(File file);

        void showData(Object object);

        void showErrorMessage(String msg);

        void showErrorCode(int code);

        void setProgress(float percent);

        void onStopPlaying();

        void resetRecordingViews();

        void onPlayerReady(IMediaPlayer iMediaPlayer);

        void onPlayerCompletion(IMediaPlayer iMediaPlayer);
    }

    /**
     * In WordPresenter, startRecording takes a duration in seconds and a tick period in
     * milliseconds. stopRecording calls onStop only when a recording exists. playAudio replaces
     * any current player, and stopPlayer calls onStart before stopping. uploadRecord sends the
     * file as the multipart field "file", and finishDailyTask posts params as a JSON body.
     */
    public interface WordContractPresenter extends Releasable {
        /**
         * 开始录音
         */
        void startRecording(int duration, long timeInterval, RecorderCallback<File> recordCallback);

        /**
         * 停止录音
         */
        void stopRecording(RecorderCallback<File> recordCallback);

        /**
         * 播放录音
         */
        void playAudio(Context context, String audioPath, MediaPlayerCallback<String> mediaPlayerCallback);

        /**
         * 停止播放
         */
        void stopPlayer(MediaPlayerCallback<String> mediaPlayerCallback);

        /**
         * 上传录音
         */
        void uploadRecord(Map<String, String> params, File file, ResultCallback<DataBean> callback);

        /**
         * 完成日常打卡
         */
        void finishDailyTask(Map<String, String> params, ResultCallback<Object> callback);
    }

    /**
     * Model-side operations for recording, playback, submission and upload, each taking the same
     * kind of parameter map or path used by the presenter.
     */
    public interface WordContractModel extends Marker {
        void pause();

        void prepare();

        void startRecord(int duration, long timeInterval);

        void submit(Map<String, String> params, Context context);

        void play(Context context, String audioPath);

        void upload(Map<String, String> params, File file);
    }
}
