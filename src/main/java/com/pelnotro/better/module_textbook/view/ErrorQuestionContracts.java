/*
 * Groups three contract interfaces for a list screen: a releasable loader that requests a list
 * with a string-map body and reports through a callback, a presenter that starts the fetch, and a
 * view that shows the result.
 */
package com.pelnotro.better.module_textbook.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

import java.util.Map;

public class ErrorQuestionContracts {
    public interface ListLoader extends Releasable {
        void requestList(Map<String, String> body, HttpCallback<Object> callback);
    }

    public interface ListPresenter extends Marker {
        void fetchList(Map<String, String> body);
    }

    public interface ListView extends BaseView {
        void showResult(Object result);
    }
}
