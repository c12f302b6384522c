/*
 * Fetches the catalog by sending the request parameters as a JSON body to the catalog endpoint and
 * handing the outcome to the caller's callback.
 */
package com.pelnotro.better.module_literacy.oral.view;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ApiCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.Map;

public class CatalogRepository extends BasePresenter implements CalculationContract.CatalogModel {

    @Override
    public void fetchCatalog(Map<String, String> params, ApiCallback<DataBean> callback) {
        String url = "mentalArithmetic/mentalArithmeticCatalogNew";
        // Gson turns the map into a JSON object; an empty map gives {}.
        String jsonParam = GsonHelper.getGson().toJson(params);
        DatabaseManager
                .execute(new ApiRequest(url).setJsonBody(jsonParam))
                .subscribe(new ForwardingCallback(this, callback));
    }
}
