/*
 * Declares the MVP contract for a review screen, shaped like the reading one. DataView fetches a
 * DataListBean list, submits parameters and fetches text or a token through callbacks. ControlView
 * opens and starts a media source and loads or reloads with a parameter map. PlayerView shows the
 * list, takes the player's prepared and completion events and receives an untyped result.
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

public class ReviewContracts {
    public interface DataView extends Releasable {
        void fetchList(Map<String, String> map, RequestCallback<List<DataListBean>> callback);

        /**
         * Its callback is typed Object, so this contract fixes no shape for the submit result.
         */
        void submitParams(Map<String, String> map, RequestCallback<Object> callback);

        void fetchText(Context context, String url, MediaPlayerCallback<String> callback);

        void fetchToken(MediaPlayerCallback<String> callback);
    }

    public interface ControlView extends Marker {

        void open(Context context, String src);

        void loadWithContext(Map<String, String> map, Context context);

        void start();

        void reload(Map<String, String> map);

    }

    public interface PlayerView extends BaseView {
        void onPrepared(IMediaPlayer mp);

        void showList(List<DataListBean> list);

        void onResult(Object result);

        void onCompletion(IMediaPlayer mp);

        void pausePlayback();
    }
}
