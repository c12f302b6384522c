/*
 * Groups the three roles of the wrong-book count flow: the view receives a DataBean through
 * showWrongBookCounts, the presenter takes the request parameters, and the releasable data source
 * fetches the counts and answers through an HttpCallback.
 */
package com.pelnotro.better.module_textbook.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

import java.util.Map;

public class WrongBookContract {
    public interface ClassifyWrongBookView extends BaseView {
        void showWrongBookCounts(DataBean dataBean);
    }

    public interface ClassifyWrongBookPresenter extends Marker {
        void loadWrongBookList(Map<String, String> params);
    }

    public interface WrongBookDataSource extends Releasable {
        void fetchWrongBookCounts(Map<String, String> params, HttpCallback<DataBean> callback);
    }
}
