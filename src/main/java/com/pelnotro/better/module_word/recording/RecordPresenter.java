/*
 * Implements the word module's recording model by handing each action to a WordPresenter it owns,
 * with a new callback bound to itself for every call. Recording, stopping, playback, player stop,
 * upload and daily-task submission all go through that delegate. The callbacks later read getView
 * to update the screen. Upload and submit show loading first whenever a view is attached.
 */
package com.pelnotro.better.module_word.recording;

import android.content.Context;

import com.cybevia.android.lib_common.base.ViewRef;
import com.pelnotro.better.lib_middle_audio.CustomIjkExo2MediaPlayer;
import com.pelnotro.better.module_word.contract.WordContract;
import com.pelnotro.better.module_word.impl.WordPresenter;

import java.io.File;
import java.util.Map;

/*
* 记单词录音模块
*
* */
public class RecordPresenter extends ViewRef<WordContract.WordContractView> implements WordContract.WordContractModel {

    private WordPresenter model = new WordPresenter();

    @Override
    public void startRecord(int maxTime, long minTime) {
        model.startRecording(maxTime, minTime, new RecordCallback(this));
    }

    @Override
    public void pause() {
        // Stops recording; when the recorder reports onStop, RecordStartCallback tells the view to
        // reset its recording controls.
        model.stopRecording(new RecordStartCallback(this));
    }

    public CustomIjkExo2MediaPlayer getPlayer() {
        return model.getPlayer();
    }

    @Override
    public void play(Context context, String voice) {
        model.playAudio(context, voice, new PlayerCallback(this));
    }

    @Override
    public void upload(Map<String, String> params, File content) {
        if (getView() != null) getView().showLoading();
        model.uploadRecord(params, content, new UploadCallback(this));
    }

    @Override
    public void prepare() {
        // Stops the player; CompleteCallback's onStart then calls onStopPlaying on the view.
        model.stopPlayer(new CompleteCallback(this));
    }

    @Override
    public void submit(Map<String, String> params, Context context) {
        if (getView() != null) getView().showLoading();
        model.finishDailyTask(params, new SubmitCallback(this));
    }
}
