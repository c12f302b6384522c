/*
 * Wraps a caller's callback for a DataBean request and passes the success data, or the error code
 * and message, straight through unchanged.
 */
package com.pelnotro.better.module_home.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

class ModelResultCallback extends ResultCallback<DataBean> {

  final UnderstandBeautyModelImpl model;

  final ResultCallback callback;

  ModelResultCallback(UnderstandBeautyModelImpl model, ResultCallback callback) {
    this.model = model;
    this.callback = callback;
  }

  @Override
  public void onSuccess(DataBean dataBean) {
    // The wrapped callback must be non-null, since both results are forwarded to it without a
    // check.
    callback.onSuccess(dataBean);
  }

  @Override
  public void onError(int errorCode, String errorMsg) {
    callback.onError(errorCode, errorMsg);
  }
}
