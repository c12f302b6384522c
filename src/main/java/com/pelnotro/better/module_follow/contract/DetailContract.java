/*
 * Defines the model, presenter and view interfaces of the detail screen. DetailPresenter
 * implements the presenter side. loadDetail's result comes back to the view as onDetailLoaded or
 * showError, play's player events as onPrepared and onCompletion, and stopPlaying's as
 * onPlayStart.
 */
package com.pelnotro.better.module_follow.contract;

import android.content.Context;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;
import com.cybevia.android.lib_common.e.MediaPlayerCallback;

import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class DetailContract {

    public interface DetailModel extends Releasable {

        void loadDetail(Map<String, String> map, HttpCallback<DataBean> callback);
        void playVoice(Context context, String url, MediaPlayerCallback<String> callback);
        /**
         * DetailPresenter.stopPlaying calls this, and the callback's onStart reaches the view as
         * onPlayStart.
         */
        void addListener(MediaPlayerCallback<String> callback);

    }

    public interface DetailPresenterContract extends Marker {

        void loadDetail(Map<String, String> params);
        void play(Context context, String url);
        void stopPlaying();

    }

    public interface DetailViewContract extends BaseView {

        void onDetailLoaded(DataBean result);
        void onCompletion(IMediaPlayer iMediaPlayer);
        void onPlayStart();
        void onPrepared(IMediaPlayer iMediaPlayer);

    }
}
