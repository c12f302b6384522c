/*
 * Groups the three interfaces behind the chapter detail screen: the presenter takes a parameter
 * map, the model fetches the detail and answers through a ResultCallback, and the view receives
 * the resulting DataBean.
 */
package com.pelnotro.better.module_follow.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

import java.util.Map;

public class ChapterDetailsContract {
    public interface ChapterDetailsPresenter extends Marker {
        void requestChapterDetail(Map<String, String> map);
    }

    public interface ChapterDetailsView extends BaseView {
        void showChapterDetail(DataBean<?> courseList);
    }

    public interface ChapterDetailsModel extends Releasable {
        void fetchChapterDetail(Map<String, String> map, ResultCallback<DataBean> callback);
    }
}
