/*
 * Groups the interfaces for the chapter list screen. The presenter takes request parameters, the
 * model fetches a DataBean asynchronously and reports through an ApiCallback, and the view
 * receives the result in showChapterList.
 */
package com.pelnotro.better.module_word.spoken;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

import java.util.Map;

public class ChapterListContract {
    public interface ChapterListView extends BaseView {
        void showChapterList(DataBean practiceCatalogList);
    }

    public interface ChapterListModel extends Releasable {
        /**
         * The result arrives later through the callback, not as a return value.
         */
        void fetchChapterList(Map<String, String> paramsMap, ApiCallback<DataBean> callback);
    }

    public interface ChapterListPresenter extends Marker {
        void loadChapterList(Map<String, String> paramsMap);
    }
}
