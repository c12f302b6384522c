/*
 * Loads the word exhibition list and plays one word's audio at a time from a URL. The list request
 * posts the caller's map as a Gson JSON body through DatabaseManager and forwards the reply
 * through WordListCallback. fetchWord keeps the current player in a field, and fetchToken stops,
 * releases and clears it.
 */
package com.pelnotro.better.module_literacy.mvp.presenter;

import android.content.Context;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.e.MediaPlayerCallback;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.RequestCallback;
import com.cybevia.android.lib_common.net.request.JsonRequest;
import com.pelnotro.better.lib_middle_audio.CustomIjkExo2MediaPlayer;
import com.pelnotro.better.module_literacy.mvp.contract.WordContracts;

import java.util.List;
import java.util.Map;

public class WordPresenter extends BasePresenter implements WordContracts.WordDataView {

    /**
     * The player from the latest fetchWord call; null before the first call and after fetchToken.
     */
    private CustomIjkExo2MediaPlayer mediaPlayer;

    @Override
    public void fetchWordList(Map<String, String> map, RequestCallback<List<DataListBean>> callback) {
        DatabaseManager.request(new JsonRequest("word/wordExhibition")
                .body(GsonHelper.getGson().toJson(map))).execute(new WordListCallback(this, callback));
    }

    @Override
    public void fetchWord(Context context, String url, final MediaPlayerCallback<String> callback) {
        // Each call releases any previous player, then makes a new one and stores it in the field.
        // fetchToken releases only the player stored last.
        if (null != mediaPlayer) {
            mediaPlayer.release();
        }
        mediaPlayer = new CustomIjkExo2MediaPlayer(context);
        CustomIjkExo2MediaPlayer mPlayer = mediaPlayer;
        try {
            mPlayer.reset();
            mPlayer.setDataSource(url);
            // Only a player still stored in the field is started, but callback.onCompletion runs
            // for each prepared event whether or not playback began.
            mPlayer.setOnPreparedListener(mp -> {
                if (mPlayer == mediaPlayer) {
                    mPlayer.start();
                }
                callback.onCompletion(mp);
            });
            mPlayer.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException ex) {
            ex.printStackTrace();
        }
        if (null != mediaPlayer) {
            // The end of playback is reported through callback.onPrepared.
            mediaPlayer.setOnCompletionListener(callback::onPrepared);
        }
    }

    @Override
    public void fetchToken( final MediaPlayerCallback<String> callback) {
        if (null != mediaPlayer) {
            // onStart runs only when a player exists, before it is stopped; with no player the
            // callback hears nothing.
            callback.onStart();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer=null;
        }

    }
}
