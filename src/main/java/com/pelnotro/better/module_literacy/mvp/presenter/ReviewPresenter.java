/*
 * Loads the pad word exhibition list, reports the daily task as finished, and plays one audio clip
 * at a time from a URL. Both requests post the caller's map as a Gson JSON body through
 * DatabaseManager. fetchText keeps the current player in a field, and fetchToken stops, releases
 * and clears it.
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
import com.pelnotro.better.module_literacy.mvp.contract.ReviewContracts;

import java.util.List;
import java.util.Map;

public class ReviewPresenter extends BasePresenter implements ReviewContracts.DataView {

    /**
     * The player made by the latest fetchText call, compared by identity in the prepared listener;
     * null before the first call and after fetchToken.
     */
    private CustomIjkExo2MediaPlayer mediaPlayer;

    @Override
    public void fetchList(Map<String, String> map, RequestCallback<List<DataListBean>> callback) {
        DatabaseManager.request(new JsonRequest("pad/word/wordExhibition")
                .body(GsonHelper.getGson().toJson(map))).execute(new ReviewListCallback(this, callback));
    }

    @Override
    public void submitParams(Map<String, String> map, RequestCallback<Object> callback) {
        // The reply is handled by DailyTaskCallback, and an empty map is posted as {}.
        DatabaseManager.request(new JsonRequest("clock/doFinishDailyTask")
                .body(GsonHelper.getGson().toJson(map))).execute(new DailyTaskCallback(this, callback));
    }

    @Override
    public void fetchText(Context context, String url, final MediaPlayerCallback<String> callback) {
        // Each call releases any earlier player, then makes a new one and stores it in the field.
        if (null != mediaPlayer) {
            // The earlier player is released without a stop call, whereas fetchToken stops it
            // first.
            mediaPlayer.release();
        }
        mediaPlayer = new CustomIjkExo2MediaPlayer(context);

        CustomIjkExo2MediaPlayer mPlayer = mediaPlayer;
        try {
            mPlayer.reset();
            mPlayer.setDataSource(url);
            mPlayer.setOnPreparedListener(mp -> {
                // Here onCompletion fires only if this player was still the stored one when
                // preparation finished. After fetchToken, the caller gets no prepared signal.
                if (mPlayer == mediaPlayer) {
                    mPlayer.start();
                    callback.onCompletion(mp);
                }
            });
            mPlayer.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException ex) {
            ex.printStackTrace();
        }
        if (null != mediaPlayer) {
            // The end of playback reaches callback.onPrepared; the prepared event reaches
            // callback.onCompletion above.
            mediaPlayer.setOnCompletionListener(callback::onPrepared);
        }
    }

    @Override
    public void fetchToken( MediaPlayerCallback<String> callback) {
        if (null != mediaPlayer) {
            // onStart runs only when a player exists, and it runs before that player is stopped.
            callback.onStart();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer=null;
        }

    }


}
