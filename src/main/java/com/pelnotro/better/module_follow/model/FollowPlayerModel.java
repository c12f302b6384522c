/*
 * Backs the playback screen by playing one audio URL at a time and by requesting the dub report.
 * The single CustomIjkExo2MediaPlayer is kept in the player field. playVoice replaces any existing
 * player, and addListener tears the current one down, so both methods depend on that one field.
 * loadDetail posts the map as a Gson JSON body to chapter/dubReport and returns the result through
 * DubReportCallback.
 */
package com.pelnotro.better.module_follow.model;

import android.content.Context;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;
import com.cybevia.android.lib_common.e.MediaPlayerCallback;
import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.request.RequestBuilder;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.pelnotro.better.lib_middle_audio.CustomIjkExo2MediaPlayer;
import com.pelnotro.better.module_follow.contract.DetailContract;

import java.util.Map;

/**
 * 播放界面 Model 层
 */

public class FollowPlayerModel extends BasePresenter implements DetailContract.DetailModel {

    /**
     * Holds at most one player. It is null until playVoice runs and null again after addListener.
     */
    private CustomIjkExo2MediaPlayer player;

    /**
     * Each call creates a new player and keeps it in player. addListener later stops and releases
     * whatever this field holds.
     */
    @Override
    public void playVoice(Context context, String url, MediaPlayerCallback<String> callback) {
        if (player != null) {
            player.stop();
            player.release();
        }
        player = new CustomIjkExo2MediaPlayer(context);
        try {
            player.reset();
            player.setDataSource(url);
            // Once prepared, playback starts and callback.onPrepared receives the player.
            // callback.onCompletion fires when playback ends.
            player.setOnPreparedListener(iMediaPlayer -> {
                player.start();
                callback.onPrepared(iMediaPlayer);
            });
            player.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
            e.printStackTrace();
        }
        // The completion listener is attached even if the setup above threw, because the catch
        // only prints the stack trace.
        if (player != null) {
            player.setOnCompletionListener(callback::onCompletion);
        }
    }
    @Override
    public void loadDetail(Map<String, String> map, HttpCallback<DataBean> callback) {
        // The whole map goes out as one JSON body, and DubReportCallback relays the result
        // unchanged.
        RequestBuilder builder = new RequestBuilder("chapter/dubReport").setBody(GsonHelper.get().toJson(map));
        DatabaseManager.send(builder).enqueue(new DubReportCallback(this, callback));
    }

    @Override
    public void addListener(MediaPlayerCallback<String> callback) {
        if (player != null) {
            // callback.onStart is called only when a player existed, and it runs before that
            // player is stopped and released.
            callback.onStart();

            player.stop();
            player.release();
            player = null;
        }
    }

}
