/*
 * Declares the MVP contract for a reading screen. DataView fetches a list of DataListBean items,
 * posts forms and fetches text or a token, handing each result to a callback. ControlView opens a
 * media source, starts it and reloads with a parameter map, with or without a Context. PlayerView
 * shows the list and receives the IMediaPlayer prepared and completion events as well as an
 * untyped result.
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

public class ReadContracts {
    public interface DataView extends Releasable {
        void fetchList(Map<String,String> map, RequestCallback<List<DataListBean>> callback);
        void postForm(Context context, Map<String,String> map, RequestCallback<Object> callback);
        void fetchText(Context context, String url, MediaPlayerCallback<String> callback);
        void fetchToken(MediaPlayerCallback<String> callback);
    }
    public interface ControlView extends Marker {
        void open(Context context, String src);
        void reload(Map<String,String> map);
        void start();
        void loadWithContext(Map<String,String> map, Context context);
    }
    public interface PlayerView extends BaseView {
        void onPrepared(IMediaPlayer mp);
        void showList(List<DataListBean> list);
        void onCompletion(IMediaPlayer mp);
        void onResult(Object result);
        void pausePlayback();
    }
}
