/*
 * Loads the word exhibition list, records the last studied chapter class, and plays one audio clip
 * at a time from a URL. Both requests go through DatabaseManager with the map as a JSON body,
 * built by Gson for the list and by fastjson for the study record. fetchText keeps the current
 * player in a field, and fetchToken stops, releases and clears it.
 */
package com.pelnotro.better.module_literacy.mvp.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.e.MediaPlayerCallback;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.RequestCallback;
import com.cybevia.android.lib_common.net.request.JsonRequest;
import com.pelnotro.better.lib_middle_audio.CustomIjkExo2MediaPlayer;
import com.pelnotro.better.module_literacy.mvp.contract.ReadContracts;

import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer;

public class ReadPresenter extends BasePresenter implements ReadContracts.DataView {

    /**
     * Holds the player made by the latest fetchText call; null before the first call and after
     * fetchToken.
     */
    private IjkExo2MediaPlayer mediaPlayer;

    @Override
    public void fetchList(Map<String, String> map, RequestCallback<List<DataListBean>> callback) {
        DatabaseManager.request(new JsonRequest("word/wordExhibition")
                .body(GsonHelper.getGson().toJson(map))).execute(new ReadListCallback(this, callback));
    }

    /**
     * The map is serialized with fastjson here rather than Gson, and the reply goes to
     * StudyRecordCallback.
     */
    @Override
    public void postForm(Context context, Map<String, String> map, RequestCallback<Object> callback) {
        String json = JSON.toJSONString(map);
        DatabaseManager.request(new JsonRequest("chapter/doRecordLastStudyChapterClass").body(json))
                .execute(new StudyRecordCallback(this, callback));
    }

    @Override
    public void fetchText(Context context, String url, final MediaPlayerCallback<String> callback) {
        // Each call stops and releases any earlier player before making a new one. fetchToken stops
        // and releases only the player stored last.
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        mediaPlayer = new CustomIjkExo2MediaPlayer(context);

        IjkExo2MediaPlayer mPlayer = mediaPlayer;
        try {
            mPlayer.reset();
            mPlayer.setDataSource(url);
            // The stored player is started only while the field is non-null, but
            // callback.onCompletion runs whether or not playback was started.
            mPlayer.setOnPreparedListener(mp -> {
                if (null != mediaPlayer) {
                    mediaPlayer.start();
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
    public void fetchToken( MediaPlayerCallback<String> callback) {
        if (null != mediaPlayer) {
            callback.onStart();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer=null;
        }

    }


}
