/*
 * Groups the three roles of the word-progress feature. A presenter takes request parameters, a
 * view shows the practice progress and word list, and an API fetches both asynchronously through
 * HttpCallback. The parameters are string maps, which the shown model turns into JSON.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

import java.util.List;
import java.util.Map;

public class WordProgressContract {

    /**
     * The same parameter map is expected for the presenter call and for the matching fetch call,
     * since each presenter method has a counterpart in the API.
     */
    public interface WordProgressPresenter extends Marker {
        void loadPracticeProgress(Map<String, String> map);

        void loadWordList(Map<String, String> map);
    }

    public interface WordProgressView extends BaseView {
        void showPracticeProgress(DataBean dataBean);

        void showWordList(List<DataListBean> wordLists);
    }

    /**
     * Implementations are Releasable. Results arrive only through the callback, so callers must
     * not expect a return value.
     */
    public interface WordProgressApi extends Releasable {
        void fetchPracticeProgress(Map<String, String> map, HttpCallback<DataBean> callback);

        void fetchWordList(Map<String, String> map, HttpCallback<List<DataListBean>> callback);
    }

}
