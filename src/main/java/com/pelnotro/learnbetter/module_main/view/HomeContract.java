/*
 * Declares the three parts of the home screen's model-view-presenter split: the model sends
 * requests and reports through callbacks, the presenter takes only request bodies, and the view
 * receives results.
 */
package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

import java.util.Map;

public class HomeContract {
    /**
     * Each call takes the request parameters and an ApiCallback. Version, popup and home data come
     * back as DataBean; the first-to-index result comes back as a plain Object.
     */
    public interface HomeModelApi extends Releasable {
        void loadVersionInfo(Map<String, String> requestBody, ApiCallback<DataBean> callback);
        void loadHomePopup(Map<String, String> requestBody, ApiCallback<DataBean> callback);
        void loadPadHome(Map<String, String> requestBody, ApiCallback<DataBean> callback);
        void loadIsFirstToIndex(Map<String, String> requestBody, ApiCallback<Object> callback);
    }
    /**
     * Presenter calls return nothing; results reach the view through HomeViewApi.
     */
    public interface HomePresenterApi extends Marker {
        void loadVersionInfo(Map<String, String> requestBody);
        void loadPadHome(Map<String, String> requestBody);
        void loadHomePopup(Map<String, String> requestBody);
        void loadIsFirstToIndex(Map<String, String> requestBody);
    }
    /**
     * There is one result method per presenter request; errors and loading come through methods
     * inherited from BaseView.
     */
    public interface HomeViewApi extends BaseView {
        void onVersionInfoLoaded(DataBean dataBean);
        void onHomePopupLoaded(DataBean dataBean);
        void onPadHomeLoaded(DataBean dataBean);
        void onIsFirstToIndexLoaded(Object dataBean);
    }
}
