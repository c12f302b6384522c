/*
 * Groups the view, presenter and model interfaces for learning-code activation: the presenter's
 * activateCode takes request parameters, the model sends them and reports through a
 * ResponseCallback, and the view receives the outcome in showActivateResult or showError.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;

import java.util.Map;

public class LearningCodeContract {

    public interface LearningCodeView extends BaseView {

        /**
         * LearningCodeFragment casts info to boolean, so the success payload must be a Boolean for
         * that view.
         */
        void showActivateResult(Object info);
    }

    public interface LearningCodePresenterApi extends Marker {

        /**
         * 激活学习码
         * @param params 参数
         */
        void activateCode(Map<String, String> params);
    }

    public interface LearningCodeModel extends Releasable {

        /**
         * 请求激活学习码
         * @param params 参数
         * @param callback 回调
         */
        void requestActivateAuth(Map<String, String> params, ResponseCallback<Object> callback);
    }
}
