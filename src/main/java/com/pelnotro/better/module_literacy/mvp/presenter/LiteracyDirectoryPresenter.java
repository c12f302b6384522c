/*
 * Forwards the catalogue detail screen's requests to one ReviewPresenter. Word detail and
 * daily-task submission report through LiteracyDirectoryViewCallback. Audio play and stop each get
 * a new DirectoryAudioCallback. Every callback reads getView() only when the answer arrives and
 * does nothing when it is null.
 */
package com.pelnotro.better.module_literacy.mvp.presenter;

import android.content.Context;

import com.cybevia.android.lib_common.base.ViewRef;
import com.cybevia.android.lib_common.e.MediaPlayerCallback;
import com.pelnotro.better.module_literacy.mvp.contract.ReviewContracts;

import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 专项识字详情的presenter: word detail, the daily task and the word audio, through
 * ReviewPresenter.
 */
public class LiteracyDirectoryPresenter extends ViewRef<ReviewContracts.PlayerView> {

    private final ReviewPresenter model = new ReviewPresenter();

    /**
     * 字的详情 {wordId}
     */
    public void getWordDetail(Map<String, String> map) {
        // true makes the callback cast the result to a List of DataListBean for showList.
        model.fetchList(map, new LiteracyDirectoryViewCallback<>(this, true));
    }

    /**
     * 完成每日任务 {finishNum, dailyTaskType}
     */
    public void submitDailyTask(HashMap<String, Object> map, Context context) {
        // The values are copied as text with String.valueOf. An Integer finishNum of 3 becomes
        // "3", and a null value becomes the string "null". Keys stay as they are.
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            params.put(e.getKey(), String.valueOf(e.getValue()));
        }
        // false sends the untyped result to onResult.
        model.submitParams(params, new LiteracyDirectoryViewCallback<>(this, false));
    }

    public void playAudio(Context context, String url) {
        model.fetchText(context, url, new DirectoryAudioCallback(this));
    }

    public void stopAudio() {
        model.fetchToken(new DirectoryAudioCallback(this));
    }

    /**
     * Passes the player's signals on under the names ReviewPresenter uses (onPrepared = finished,
     * which the view takes as "reset the play button").
     */
    static class DirectoryAudioCallback extends MediaPlayerCallback<String> {
        final LiteracyDirectoryPresenter presenter;

        DirectoryAudioCallback(LiteracyDirectoryPresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * The player's start reaches the view as pausePlayback.
         */
        @Override
        public void onStart() {
            if (presenter.getView() != null) {
                presenter.getView().pausePlayback();
            }
        }

        @Override
        public void onPrepared(IMediaPlayer mp) {
            if (presenter.getView() != null) {
                presenter.getView().onPrepared(mp);
            }
        }

        @Override
        public void onCompletion(IMediaPlayer mp) {
            if (presenter.getView() != null) {
                presenter.getView().onCompletion(mp);
            }
        }
    }
}
