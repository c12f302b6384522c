/*
 * Sends two progress records to the server: the latest studied chapter class to
 * chapter/doRecordLastStudyChapterClass, and the video progress to chapter/recordVideoProgress.
 * Both methods serialize the map with fastjson into the request body. Each hands the untyped
 * result to the caller through its own forwarding callback.
 */
package com.pelnotro.better.module_follow.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.HttpCallback;
import com.cybevia.android.lib_common.net.request.RequestBuilder;
import com.cybevia.android.lib_common.base.BasePresenter;
import com.pelnotro.better.module_follow.contract.RecordContract;

import java.util.Map;

/**
 * 记录数据
 */

public class FollowRecordModel extends BasePresenter implements RecordContract.RecordModel {

    /**
     * 最新学习记录
     */
    @Override
    public void submitRecord(Context context, Map<String, ?> map, HttpCallback<Object> callback) {
        // The body is serialized with fastjson, while the player and report requests use
        // GsonHelper.
        String json = JSON.toJSONString(map);
        RequestBuilder builder = new RequestBuilder("chapter/doRecordLastStudyChapterClass").setBody(json);
        DatabaseManager.send(builder).enqueue(new RecordLastStudyCallback(this, callback));
    }

    /**
     * 视频进度
     */
    @Override
    public void saveRecord(Context context, Map<String, String> map, HttpCallback<Object> callback) {
        // This has the same shape as submitRecord. Only the endpoint and the relaying callback
        // differ, and this map holds String values only.
        String json = JSON.toJSONString(map);
        RequestBuilder builder = new RequestBuilder("chapter/recordVideoProgress").setBody(json);
        DatabaseManager.send(builder).enqueue(new RecordVideoProgressCallback(this, callback));
    }

}
