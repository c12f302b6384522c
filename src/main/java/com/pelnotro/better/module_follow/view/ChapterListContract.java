/*
 * Groups the three roles of the chapter list screen: the model fetches chapter data for a
 * parameter map and reports through an ApiCallback, the presenter starts that load, and the view
 * receives the resulting DataBean.
 */
package com.pelnotro.better.module_follow.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

import java.util.Map;

public class ChapterListContract {
    public interface ChapterListModel extends Releasable {
        void fetchChapterList(Map<String, String> params, ApiCallback<DataBean> callback);
    }

    public interface ChapterListPresenter extends Marker {
        void loadChapterList(Map<String, String> params);
    }

    public interface ChapterListView extends BaseView {
        void showChapterList(DataBean data);
    }
}
