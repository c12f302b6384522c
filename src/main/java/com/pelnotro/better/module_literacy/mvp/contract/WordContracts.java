/*
 * Declares the MVP contract for a word screen. WordDataView fetches a DataListBean word list, a
 * single word from a URL and a token, each through its callback. WordControlView opens a media
 * source, starts it and reloads with a parameter map. WordPlayerView shows the words, takes the
 * IMediaPlayer prepared and completion events and can be told to pause playback.
 */
package com.pelnotro.better.module_literacy.mvp.contract;

import android.content.Context;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;
import com.cybevia.android.lib_common.e.MediaPlayerCallback;

import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class WordContracts {
    public interface WordDataView extends Releasable{
        void fetchWordList(Map<String,String> map, RequestCallback<List<DataListBean>> callback);
        void fetchWord(Context context, String url, MediaPlayerCallback<String> callback);
        void fetchToken(MediaPlayerCallback<String> callback);
    }
    public interface WordControlView extends Marker {
        void open(Context context, String src);
        void reload(Map<String,String> map);
        void start();
    }
    public interface WordPlayerView extends BaseView {
        void onPrepared(IMediaPlayer mp);
        void showWords(List<DataListBean> list);
        void onCompletion(IMediaPlayer mp);
        void pausePlayback();
    }
}
