/*
 * Sends the subject map as a JSON body to the chapter/doRecordLastStudyChapterClass endpoint
 * through DatabaseManager. The caller's callback is wrapped in DelegatingChapterRecordCallback,
 * which passes success and error on unchanged.
 */
package com.pelnotro.better.module_textbook.view;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.HttpCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.Map;

public class ChapterRecordModelImpl extends BasePresenter implements ErrorQuestionContracts.ListLoader {
    public ChapterRecordModelImpl() {
    }

    @Override
    public void requestList(Map<String, String> subject, HttpCallback<Object> callback) {
        // Gson turns each map entry into a JSON property, so {"chapterId" -> "12"} is sent as
        // {"chapterId":"12"}.
        DatabaseManager.prepare(new ApiRequest("chapter/doRecordLastStudyChapterClass")
                .jsonBody(GsonHelper.get().toJson(subject)))
                .execute(new DelegatingChapterRecordCallback(this, callback));
    }
}
