/*
 * Defines the roles of the special-word screen. The view shows either the chapter's words or the
 * untyped result of finishing special words. The presenter starts either request from a parameter
 * map, and the model performs both asynchronously through ApiCallback.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

import java.util.Map;

public class SpecialWordContract {

    public interface SpecialWordView extends BaseView {

        /**
         * Receives the finish response as a plain Object, since no structured type is declared for
         * it.
         */
        void showFinishSpecialWords(Object result);

        void showChapterWords(DataBean result);
    }

    public interface SpecialWordPresenter extends Marker {
        /**
         * Each request method corresponds to one model method, and its result reaches the matching
         * show method on the view.
         */
        void requestFinishSpecialWords(Map<String, String> params);

        void requestChapterWords(Map<String, String> params);
    }

    public interface SpecialWordModel extends Releasable {

        /**
         * Results arrive only through the callback, never as a return value.
         */
        void finishSpecialWords(Map<String, String> params, ApiCallback<Object> callback);

        void loadChapterWords(Map<String, String> params, ApiCallback<DataBean> callback);

    }

}
