/*
 * Declares a small MVP contract for learning progress. The data layer fetches with a parameter map
 * and reports through a RequestCallback, the control layer syncs with a map, and the view shows
 * the untyped result.
 */
package com.pelnotro.better.module_literacy.mvp.contract;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

import java.util.Map;

public class ProgressContracts {

    public interface ProgressDataView extends Releasable {
        void fetchProgress(Map<String, String> map, RequestCallback<Object> callback);
    }

    public interface ProgressControlView extends Marker {
        void syncProgress(Map<String, String> map);
    }

    public interface ProgressPlayerView extends BaseView {
        void showProgress(Object o);
    }
}
