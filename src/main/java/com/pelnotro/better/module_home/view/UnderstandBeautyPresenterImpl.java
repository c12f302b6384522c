/*
 * Starts a list load by showing the view's loading state, when a view is attached, and handing the
 * request to its model. The result comes back through PresenterResultCallback, which hides the
 * loading state and shows the data or the error.
 */
package com.pelnotro.better.module_home.view;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class UnderstandBeautyPresenterImpl extends ViewRef<UnderstandBeautyContract.UnderstandBeautyView>
    implements UnderstandBeautyContract.UnderstandBeautyPresenter {

  /**
   * Each presenter creates and owns its own model instance.
   */
  private UnderstandBeautyModelImpl model = new UnderstandBeautyModelImpl();

  @Override
  public void loadList(Map<String, String> params) {
    if (getView() != null) {
      getView().showLoading();
    }
    model.requestList(params, new PresenterResultCallback(this));
  }
}
