/*
 * Requests an SMS code by showing loading when a view exists, then calling
 * SmsCodeModel2.getSmsCode with SmsCodeCallback. That callback hides the loading and shows the
 * DataBean or the error.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class SmsCodePresenter extends ViewRef<SmsCodeContract.SmsCodeViewApi> implements SmsCodeContract.SmsCodePresenterApi {
    private SmsCodeModel2 model = new SmsCodeModel2();

    @Override
    public void getSmsCode(Map<String, String> map) {
        if (getView()!=null)
            getView().showLoading();
        //执行model
        model.getSmsCode(map, new SmsCodeCallback(this));
    }
}
