/*
 * Makes the album screen's two network calls through DatabaseManager and hands each response to
 * the caller's HttpCallback by way of a wrapper that forwards it.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.HttpCallback;
import com.cybevia.android.lib_common.net.request.GetRequest;
import com.cybevia.android.lib_common.net.request.PostRequest;

import java.util.Map;

public class SpecialAlbumModel extends BasePresenter implements SpecialAlbumContract.Model {

    /**
     * 获取专辑详情
     *
     * @param callback HttpCallback<DataBean>
     */
    @Override
    public void fetchAlbumDetail(Map<String, String> params, HttpCallback<DataBean> callback) {
        // Sends a GET to home/specialAlbumDetail_1 with the caller's map attached through
        // params(). The result passes through SpecialAlbumDetailCallback, which relays it
        // unchanged.
        DatabaseManager.request(new GetRequest("home/specialAlbumDetail_1"))
                .params(params).execute(new SpecialAlbumDetailCallback(this, callback));
    }
    
    /**
     * 提交学习记录
     *
     * @param params   Map<String, String>
     * @param callback HttpCallback<Object>
     */
    @Override
    public void submitRecord(Map<String, String> params, HttpCallback<Object> callback) {
        // Gson turns the whole params map into a JSON object body for a POST to
        // home/doRecordSpecialAlbum; for example, a map {a=1} is sent as {"a":"1"}.
        DatabaseManager.request(new PostRequest("home/doRecordSpecialAlbum")
                .jsonBody(GsonHelper.getGson().toJson(params))
        ).execute(new SpecialRecordCallback(this, callback));
    }
    
}
