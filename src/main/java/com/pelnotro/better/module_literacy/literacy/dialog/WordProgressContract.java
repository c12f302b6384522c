/*
 * Groups the three roles of the word-progress flow. The presenter's loadProgress calls the model's
 * requestProgress, and the reply reaches the view as showResult or as an error.
 */
package com.pelnotro.better.module_literacy.literacy.dialog;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;

import java.util.Map;

/**
 * 带描红的字词手写存储进度的MVP契约类
 */
public class WordProgressContract {

    /**
     * 请求网络的model
     */
    public interface WordProgressApi extends Releasable {

        /**
         * Sends the parameters and reports the outcome through callback, with onSuccess or
         * onFailure carrying the code and message.
         */
        void requestProgress(Map<String, String> paramsMap,
                             ResponseCallback<Object> callback);

    }

    /**
     * Called by PresenterResponseCallback only while the view is attached, after loading has been
     * hidden.
     */
    public interface WordProgressView extends BaseView {
        /**
         * 手写产生结果
         */
        void showResult(Object obj);
    }

    /**
     * Implemented by LiteracyWritingPresenter, which keeps the view reference and calls the model.
     */
    public interface WordProgressPresenter extends Marker {

        /**
         * 请求手写产生进度
         */
        void loadProgress(Map<String, String> params);
    }
}
