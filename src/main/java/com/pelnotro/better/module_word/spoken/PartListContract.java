/*
 * Groups the interfaces for the part list flow. The presenter takes request parameters, the model
 * fetches a DataBean asynchronously through an ApiCallback, and the view receives the result in
 * showPartList.
 */
package com.pelnotro.better.module_word.spoken;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

import java.util.Map;

public class PartListContract {
    public interface PartListView extends BaseView {
        void showPartList(DataBean practiceCatalogList);
    }

    public interface PartListModel extends Releasable {
        /**
         * The outcome is delivered later through the callback.
         */
        void fetchPartList(Map<String, String> paramsMap, ApiCallback<DataBean> callback);
    }

    public interface PartListPresenter extends Marker {
        void loadPartList(Map<String, String> paramsMap);
    }
}
