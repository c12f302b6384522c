/*
 * Groups the presenter, view and API roles for recording a studied word and finishing the daily
 * task. A presenter call leads to an API call, whose asynchronous HttpCallback result reaches the
 * view's onWordRecorded or onDailyTaskFinished.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

import java.util.Map;

public class WordRecordContract {

    /**
     * Each method takes the request parameters as a string map and returns nothing. Outcomes come
     * back only through the view.
     */
    public interface WordRecordPresenter extends Marker {
        void recordStudyWord(Map<String, String> map);

        void finishDailyTask(Map<String, String> map);
    }

    public interface WordRecordView extends BaseView {
        void onWordRecorded(Object data);

        void onDailyTaskFinished(Object data);
    }

    /**
     * Results are typed as plain Object, so callers must cast whatever data the server returns.
     */
    public interface WordRecordApi extends Releasable {
        void recordStudyWord(Map<String, String> map, HttpCallback<Object> callback);

        void doFinishDailyTask(Map<String, String> map, HttpCallback<Object> callback);
    }
}
