package com.pelnotro.better.module_literacy.mvp.presenter;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.RequestCallback;
import com.cybevia.android.lib_common.net.request.JsonRequest;

import java.util.List;
import java.util.Map;

/**
 * 口算的model: a catalogue's questions, the submitted answers and one answer record; each map is
 * sent as a JSON body.
 */
public class OralCalculationModel extends BasePresenter {

    /**
     * {catalogId, unitId, gradeId}
     */
    public void fetchQuestions(Map<String, String> map, RequestCallback<List<DataListBean>> callback) {
        DatabaseManager.request(new JsonRequest("mentalArithmetic/getCatalogQuestion")
                .body(GsonHelper.getGson().toJson(map))).execute(callback);
    }

    /**
     * {catalogId, unitId, gradeId, time, questionDetails}; the answer gives the new recordId.
     */
    public void submitAnswers(Map<String, String> map, RequestCallback<DataBean> callback) {
        DatabaseManager.request(new JsonRequest("mentalArithmetic/submitMentalArithmetic")
                .body(GsonHelper.getGson().toJson(map))).execute(callback);
    }

    /**
     * {recordId}
     */
    public void fetchRecord(Map<String, String> map, RequestCallback<DataBean> callback) {
        DatabaseManager.request(new JsonRequest("mentalArithmetic/getMouthRecordDetail")
                .body(GsonHelper.getGson().toJson(map))).execute(callback);
    }
}
