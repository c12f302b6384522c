/*
 * Declares the three roles of the last-study record flow: the view that receives the success
 * result, the presenter that takes the parameter map, and the model that sends the request and
 * reports through a RequestCallback.
 */
package com.pelnotro.better.module_home.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

import java.util.Map;

public class SecondHomeContract {

    public interface LastStudyView extends BaseView {
        void onRecordSuccess(Object response);
    }

    public interface LastStudyPresenter extends Marker {
        void saveLastStudyModule(Map<String, String> params);
    }

    public interface RecordModel extends Releasable {
        void recordLastStudyModule(Map<String, String> params, RequestCallback<Object> callback);
    }


}
