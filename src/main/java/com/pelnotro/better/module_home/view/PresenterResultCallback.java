/*
 * Delivers a list request result to the presenter's current view: loading is hidden first, then
 * either the data or the error is shown.
 */
package com.pelnotro.better.module_home.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

class PresenterResultCallback extends ResultCallback<DataBean> {

  final UnderstandBeautyPresenterImpl presenter;

  PresenterResultCallback(UnderstandBeautyPresenterImpl presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(DataBean dataBean) {
    // When no view is attached, the result is dropped silently, so a closed screen is never
    // updated.
    if (presenter.getView() != null) {
      presenter.getView().hideLoading();
      presenter.getView().showList(dataBean);
    }
  }

  @Override
  public void onError(int errorCode, String errorMessage) {
    if (presenter.getView() != null) {
      presenter.getView().hideLoading();
      presenter.getView().showError(errorCode, errorMessage);
    }
  }
}
