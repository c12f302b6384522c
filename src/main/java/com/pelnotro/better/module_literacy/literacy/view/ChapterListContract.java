/*
 * Defines the three roles of the chapter-list screen. The view receives the loaded list, the
 * presenter starts a request from a parameter map, and the model fetches the data and reports back
 * through an ApiCallback. Each role is a separate interface.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

import java.util.Map;

public class ChapterListContract {

    public interface ChapterListView extends BaseView {

        /**
         * Receives the parsed response after a successful load. The presenter hides the loading
         * state first.
         */
        void showChapterList(DataBean result);

    }

    public interface ChapterListPresenter extends Marker {
        /**
         * Takes request parameters as string pairs, which are serialized to JSON further down the
         * chain.
         */
        void requestChapterList(Map<String, String> params);
    }

    public interface ChapterListModel extends Releasable {
        /**
         * Asynchronous. The outcome arrives only through the callback's onSuccess or onFailure.
         */
        void loadChapterList(Map<String, String> params, ApiCallback<DataBean> callback);
    }
}
