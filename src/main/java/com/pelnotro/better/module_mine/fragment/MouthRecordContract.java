/*
 * Groups three interfaces: a releasable model that fetches a mouth record from a parameter map
 * into a DataBean callback, a view that displays that DataBean, and a marker view that submits
 * parameters.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;

import java.util.Map;

public class MouthRecordContract {

    public interface MouthRecordModel extends Releasable {

        void fetchMouthRecord(Map<String, String> params, ResponseCallback<DataBean> callback);
    }

    public interface MouthRecordView extends BaseView {

        void showMouthRecord(DataBean data);
    }

    public interface MouthRecordSubmitView extends Marker {

        void submitMouthRecord(Map<String, String> params);
    }
}
