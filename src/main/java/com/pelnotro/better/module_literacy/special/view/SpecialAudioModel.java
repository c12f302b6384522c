/*
 * Sends one GET for the audio album detail with the caller's params as query values. The model
 * passes itself to the adapter along with the caller's callback.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.HttpCallback;
import com.cybevia.android.lib_common.net.request.GetRequest;

import java.util.Map;

/**
 * The audio album detail (home/specialAlbumDetail_1, params as query), forwarded through
 * AudioAlbumCallbackAdapter.
 */
public class SpecialAudioModel extends BasePresenter {

    /**
     * Nothing is returned; the outcome reaches the caller only through callback, by way of the
     * adapter.
     */
    public void fetchAudioDetail(Map<String, String> params, HttpCallback<DataBean> callback) {
        DatabaseManager.request(new GetRequest("home/specialAlbumDetail_1"))
                .params(params).execute(new AudioAlbumCallbackAdapter(this, callback));
    }
}
