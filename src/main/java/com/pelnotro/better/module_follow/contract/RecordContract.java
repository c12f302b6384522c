/*
 * Defines the model, presenter and view interfaces for saving and submitting a recording.
 * RecordPresenter passes each call on to a RecordModel. A successful save comes back as
 * onSaveSuccess and a successful submit as onSubmitSuccess.
 */
package com.pelnotro.better.module_follow.contract;

import android.content.Context;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

import java.util.Map;

public class RecordContract {

    public interface RecordModel extends Releasable {

        void saveRecord(Context context, Map<String, String> map, HttpCallback<Object> callback);

        /**
         * Takes values of any type, unlike saveRecord's string-only map.
         */
        void submitRecord(Context context, Map<String, ?> map, HttpCallback<Object> callback);

    }

    public interface RecordPresenterContract extends Marker {

        void saveRecord(Map<String, String> map, Context context);

        void submitRecord(Map<String, ?> map, Context context);
    }

    public interface RecordViewContract extends BaseView {

        public void onSaveSuccess(Object result);
        public void onSubmitSuccess(Object result);

    }
}
