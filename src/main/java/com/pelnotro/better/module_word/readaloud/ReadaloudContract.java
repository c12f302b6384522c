/*
 * Groups the three interfaces of the read-aloud sentence screen. The model fetches sentences from
 * a parameter map and reports through an async callback, the presenter starts a load, and the view
 * receives the resulting DataBean.
 */
package com.pelnotro.better.module_word.readaloud;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

import java.util.Map;

public class ReadaloudContract {
    public interface ReadaloudModel extends Releasable {
        void fetchSentences(Map<String, String> params, ApiCallback<DataBean> callback);
    }

    public interface ReadaloudPresenter extends Marker {
        void loadSentences(Map<String, String> params);
    }

    public interface ReadaloudView extends BaseView {
        void showSentences(DataBean data);
    }
}
