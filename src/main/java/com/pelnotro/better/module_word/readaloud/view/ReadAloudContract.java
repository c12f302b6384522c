/*
 * Groups the three roles of the chapter-list screen: the model fetches with a parameter map and a
 * callback, the presenter starts a load, and the view receives the DataBean through
 * showChapterList.
 */
package com.pelnotro.better.module_word.readaloud.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

import java.util.Map;

public class ReadAloudContract {

    public interface ChapterListModel extends Releasable {

        void fetchChapterList(Map<String, String> map, RequestCallback<DataBean> callback);
    }

    public interface ChapterListView extends BaseView {

        void showChapterList(DataBean bean);
    }

    public interface ChapterListPresenter extends Marker {

        void loadChapterList(Map<String, String> map);
    }
}
