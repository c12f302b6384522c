package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.bean.DataBean;

/**
 * View of the one-page password reset: the SMS code was sent, and the reset's result.
 */
public class ForgetPasswordContract {
    public interface IView extends BaseView {
        void onSmsCodeSent(DataBean result);

        void onResetResult(Object result);
    }
}
