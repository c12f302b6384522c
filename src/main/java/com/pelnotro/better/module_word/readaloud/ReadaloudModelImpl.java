/*
 * Model of the read-aloud screen. It turns the parameter map into JSON with Gson and submits it as
 * a JSON request to the special read-sentence list endpoint. It then hands the response to the
 * caller's callback through a ReadaloudFetchCallback wrapper.
 */
package com.pelnotro.better.module_word.readaloud;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ApiCallback;
import com.cybevia.android.lib_common.net.request.JsonRequest;

import java.util.Map;

public class ReadaloudModelImpl extends BasePresenter implements ReadaloudContract.ReadaloudModel {

    @Override
    public void fetchSentences(Map<String, String> params, ApiCallback<DataBean> callback) {
        DatabaseManager.submit(new JsonRequest("pad/video/getSpecialReadSentenceList")
                .setJson(GsonHelper.getGson().toJson(params))).execute(new ReadaloudFetchCallback(this, callback));
    }
}
